// Stand-in for the SDK's singleton: application context holder and API version (its default unless set).
package sdk;

import android.content.Context;

public final class AppContextProvider {
  public static Context context;
  public static String graphApiVersion = "v16.0";

  public static Context get() {
    return context;
  }

  public static String getGraphApiVersion() {
    return graphApiVersion;
  }
}
