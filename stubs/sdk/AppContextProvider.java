// Stands in for an SDK's singleton that holds its configuration.
package sdk;

public final class AppContextProvider {
    public static final AppContextProvider INSTANCE = new AppContextProvider();
    public static String graphApiVersion;

    public static String getGraphApiVersion() {
        return graphApiVersion;
    }
}
