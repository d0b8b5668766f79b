// Stand-in for the performance plugin: answers whether collection is enabled.
package io.flutter.plugins.firebase.performance;

import functions.PluginCallback;

public class FlutterFirebasePerformancePlugin {
  public boolean collectionEnabled;

  public static void isPerformanceCollectionEnabled(PluginCallback callback, FlutterFirebasePerformancePlugin plugin) {
    callback.invoke(plugin.collectionEnabled);
  }
}
