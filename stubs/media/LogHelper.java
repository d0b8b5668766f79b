// Stands in for the player's log helper.
package media;

import android.util.Log;

public final class LogHelper {
  public static void error(String tag, String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }
}
