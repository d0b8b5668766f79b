// Stands in for the player's playback-thread side: the handler its messages go to.
package player;

import android.os.Handler;

public class InternalPlayer {
  public final Handler handler;

  public InternalPlayer(Handler handler) {
    this.handler = handler;
  }
}
