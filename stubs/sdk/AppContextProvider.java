// Stand-in for the SDK's singleton: application context holder and API version.
package sdk;

import android.content.Context;

public final class AppContextProvider {
  public static final AppContextProvider INSTANCE = new AppContextProvider();
  public static Context context;
  public static String graphApiVersion;

  public static Context get() {
    return context;
  }

  public static String getGraphApiVersion() {
    return graphApiVersion;
  }
}
