// Stands in for the player's message target.
package player;

public interface MessageTarget {
  void handleMessage(int messageType, Object payload) throws PlayerError;
}
