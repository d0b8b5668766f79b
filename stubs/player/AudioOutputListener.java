// Stands in for the player's audio-output listener: the player it acts on.
package player;

public class AudioOutputListener {
  public final PlayerCore owner;

  public AudioOutputListener(PlayerCore owner) {
    this.owner = owner;
  }
}
