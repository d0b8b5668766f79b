// Stands in for the player's audio-session event: hands the id to the session's listeners.
package media;

import player.AudioSessionState;

public class AudioSessionEvent implements Runnable {
  public final AudioSessionState state;
  public final int sessionId;
  public final int opcode;

  public AudioSessionEvent(AudioSessionState state, int sessionId, int opcode) {
    this.state = state;
    this.sessionId = sessionId;
    this.opcode = opcode;
  }

  @Override
  public void run() {
    state.announced.add(sessionId);
  }
}
