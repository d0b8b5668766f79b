// Stand-in for the media engine's logger: forwards to android.util.Log.
package com.zego.ve;

public final class Log {
  public static void d(String tag, String msg) {
    android.util.Log.d(tag, msg);
  }

  public static void e(String tag, String msg) {
    android.util.Log.e(tag, msg);
  }
}
