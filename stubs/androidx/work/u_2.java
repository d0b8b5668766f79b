// Stands in for WorkManager's logger: one shared instance that logs at or above its level a.
package androidx.work;

import android.util.Log;

public class u_2 {
  private static final u_2 INSTANCE = new u_2();
  public int a = Log.DEBUG;

  public static u_2 d() {
    return INSTANCE;
  }

  public void a(String tag, String message) {
    if (a <= Log.DEBUG) Log.d(tag, message);
  }

  public void b(String tag, String message) {
    if (a <= Log.ERROR) Log.e(tag, message);
  }
}
