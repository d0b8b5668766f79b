// Stand-in for the performance SDK's settings cache: opens its shared preferences once.
package com.google.firebase.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceCacheManager {
  public SharedPreferences sharedPref;

  public static void openSharedPref(DeviceCacheManager manager, Context context) {
    if (manager.sharedPref == null) {
      manager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
    }
  }
}
