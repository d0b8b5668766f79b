// Stands in for the player as its audio helpers see it.
package player;

import android.content.Context;

public interface PlayerCore {
  AudioSessionState getAudioSession();

  Context getContext();

  void changePlaybackState(int reason, boolean playWhenReady);
}
