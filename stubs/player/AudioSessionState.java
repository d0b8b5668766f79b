// Stands in for the player's audio session: its id, its event dispatcher and the ids announced to listeners.
package player;

import java.util.ArrayList;
import java.util.List;

public class AudioSessionState {
  public int sessionId;
  public final Object dispatcher;
  public final List<Integer> announced = new ArrayList<>();

  public AudioSessionState(Object dispatcher) {
    this.dispatcher = dispatcher;
  }
}
