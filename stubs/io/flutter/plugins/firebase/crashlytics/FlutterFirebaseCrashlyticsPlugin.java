// Stand-in for the crashlytics plugin: sends a test event's reason to its sink.
package io.flutter.plugins.firebase.crashlytics;

import io.flutter.plugin.common.EventChannel;

public class FlutterFirebaseCrashlyticsPlugin {
  public EventChannel.EventSink testEventSink;

  public static void n(FlutterFirebaseCrashlyticsPlugin plugin, String reason) {
    plugin.testEventSink.success(reason);
  }
}
