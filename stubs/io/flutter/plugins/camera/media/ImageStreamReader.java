// Stand-in for the camera plugin's image stream reader: reports a caught state error to the sink.
package io.flutter.plugins.camera.media;

import io.flutter.plugin.common.EventChannel;

public class ImageStreamReader {
  public static void reportIllegalState(EventChannel.EventSink sink, IllegalStateException e) {
    sink.error("IllegalStateException", "Caught IllegalStateException: " + e.getMessage(), null);
  }
}
