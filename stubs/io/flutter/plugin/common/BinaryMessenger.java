// Stand-in for Flutter's messenger: in-process, two sides (platform and Dart), each with its own handler table.
// Messages pass as objects; a send reaches the other side's handler for the channel, or is answered null.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
  public interface BinaryReply {
    void reply(Object reply);
  }

  public interface BinaryMessageHandler {
    void onMessage(Object message, BinaryReply reply);
  }

  private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
  private final BinaryMessenger other;

  public BinaryMessenger() {
    other = new BinaryMessenger(this);
  }

  private BinaryMessenger(BinaryMessenger other) {
    this.other = other;
  }

  /** The Dart side of this messenger. */
  public BinaryMessenger dart() {
    return other;
  }

  public void send(String channel, Object message, BinaryReply callback) {
    BinaryMessageHandler handler = other.handlers.get(channel);
    BinaryReply reply = callback != null ? callback : r -> {};
    if (handler == null) reply.reply(null);
    else handler.onMessage(message, reply);
  }

  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) handlers.remove(channel);
    else handlers.put(channel, handler);
  }
}
