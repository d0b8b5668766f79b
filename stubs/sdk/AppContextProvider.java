// Stand-in for the SDK's application context holder.
package sdk;

import android.content.Context;

public final class AppContextProvider {
  public static Context context;

  public static Context get() {
    return context;
  }
}
