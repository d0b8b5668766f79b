// Stand-in for Flutter's method channel over the in-process messenger. Replies: [value] for success,
// [code, message, details] for an error, null for not implemented.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MethodChannel {
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  private final BinaryMessenger messenger;
  private final String name;

  /**
   * No codec is used here: calls travel as MethodCall objects and replies as lists, whereas
   * Flutter encodes both with its standard method codec.
   */
  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      Result result = new Result() {
        public void success(Object value) {
          reply.reply(Collections.singletonList(value));
        }

        public void error(String code, String message, Object details) {
          reply.reply(Arrays.asList(code, message, details));
        }

        public void notImplemented() {
          reply.reply(null);
        }
      };
      try {
        handler.onMethodCall((MethodCall) message, result);
      } catch (RuntimeException e) {
        result.error("error", e.getMessage(), null);
      }
    });
  }

  public void invokeMethod(String method, Object arguments) {
    invokeMethod(method, arguments, null);
  }

  public void invokeMethod(String method, Object arguments, Result callback) {
    messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
      List<?> envelope = (List<?>) reply;
      if (envelope == null) callback.notImplemented();
      else if (envelope.size() == 1) callback.success(envelope.get(0));
      else callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
    });
  }
}
