// Stands in for an SDK's server settings: the dialog host of its default domain unless set.
package web;

public final class ServerSettings {
    public static String dialogAuthority = "m.facebook.com";

    public static String getDialogAuthority() {
        return dialogAuthority;
    }
}
