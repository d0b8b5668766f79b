// Stand-in for a posted callback runnable; kind 6 tells a release callback its token.
package callbacks;

import app.tasks.ReleaseToken;
import playback.ReleaseCallback;

public class PostedTask implements Runnable {
  private final int kind;
  private final Object a;
  private final Object b;

  public PostedTask(int kind, Object a, Object b) {
    this.kind = kind;
    this.a = a;
    this.b = b;
  }

  public void run() {
    if (kind == 6) ((ReleaseCallback) a).onReleased((ReleaseToken) b);
  }
}
