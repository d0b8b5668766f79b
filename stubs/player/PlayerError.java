// Stands in for the player's playback error.
package player;

public class PlayerError extends Exception {
  public PlayerError(String message, Throwable cause) {
    super(message, cause);
  }
}
