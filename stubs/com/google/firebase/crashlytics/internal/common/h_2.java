// Stands in for the out-of-line insets call: hidden system bars come back on a swipe.
package com.google.firebase.crashlytics.internal.common;

import android.view.WindowInsetsController;

public final class h_2 {
  public static void w(WindowInsetsController controller) {
    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
  }
}
