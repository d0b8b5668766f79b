// Stand-in for the call-kit plugin's event handler: hands event maps to its sink.
package com.hiennv.flutter_callkit_incoming;

import io.flutter.plugin.common.EventChannel;
import java.util.Map;

public class FlutterCallkitIncomingPlugin {
  public static class EventCallbackHandler {
    public EventChannel.EventSink eventSink;

    public static void send(EventCallbackHandler handler, Map<String, Object> data) {
      if (handler.eventSink != null) handler.eventSink.success(data);
    }
  }
}
