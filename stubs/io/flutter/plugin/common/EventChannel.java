// Stand-in for Flutter's event channel: Dart's "listen" and "cancel" arrive as method calls on the name;
// events go to the Dart side of the name as [event], [code, message, details] or null at the end.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;

public final class EventChannel {
  public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
  }

  public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
  }

  private final BinaryMessenger messenger;
  private final String name;

  public EventChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setStreamHandler(StreamHandler handler) {
    MethodChannel calls = new MethodChannel(messenger, name);
    calls.setMethodCallHandler(handler == null ? null : (call, result) -> {
      if (call.method.equals("listen")) handler.onListen(call.arguments, new EventSink() {
        public void success(Object event) {
          messenger.send(name, Collections.singletonList(event), null);
        }

        public void error(String code, String message, Object details) {
          messenger.send(name, Arrays.asList(code, message, details), null);
        }

        public void endOfStream() {
          messenger.send(name, null, null);
        }
      });
      else if (call.method.equals("cancel")) handler.onCancel(call.arguments);
      else {
        result.notImplemented();
        return;
      }
      result.success(null);
    });
  }
}
