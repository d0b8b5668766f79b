// Stands in for an SDK's automatic-logging switch.
package sdk;

public final class AutoLogSettings {
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
