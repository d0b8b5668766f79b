// Stands in for the player's message: a type and payload for a target, marked once processed.
package player;

public class QueuedMessage {
  public final MessageTarget handler;
  public final int messageType;
  public final Object payload;
  public boolean isProcessed;
  public boolean isDelivered;

  public QueuedMessage(MessageTarget handler, int messageType, Object payload) {
    this.handler = handler;
    this.messageType = messageType;
    this.payload = payload;
  }

  /** Wakes a sender blocked on this message. */
  public synchronized void markAsProcessed(boolean isDelivered) {
    this.isDelivered |= isDelivered;
    isProcessed = true;
    notifyAll();
  }
}
