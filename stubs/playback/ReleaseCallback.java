// Stand-in for the callback told when an AudioTrack is released.
package playback;

import app.tasks.ReleaseToken;

public interface ReleaseCallback {
  void onReleased(ReleaseToken token);
}
