// Stands in for the player's event dispatcher: posts events to its handler.
package media;

import android.os.Handler;

public class EventDispatcher {
  public final Handler handler;

  public EventDispatcher(Handler handler) {
    this.handler = handler;
  }

  public boolean post(Runnable event) {
    return handler.post(event);
  }
}
