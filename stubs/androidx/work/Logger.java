// Stands in for WorkManager's logger: one shared instance that logs at or above its loggingLevel.
package androidx.work;

import android.util.Log;

public class Logger {
  private static final Logger INSTANCE = new Logger();
  public int loggingLevel = Log.DEBUG;

  public static Logger get() {
    return INSTANCE;
  }

  public void debug(String tag, String message) {
    if (loggingLevel <= Log.DEBUG) Log.d(tag, message);
  }

  public void error(String tag, String message) {
    if (loggingLevel <= Log.ERROR) Log.e(tag, message);
  }
}
