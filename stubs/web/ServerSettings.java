// Stands in for an SDK's server settings.
package web;

public final class ServerSettings {
    public static String dialogAuthority;

    public static String getDialogAuthority() {
        return dialogAuthority;
    }
}
