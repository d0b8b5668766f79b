// Stands in for the lazy AudioManager holder: caches the application's AudioManager in audioManager.
package androidx.media3.common.audio;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerCompat {
  public static AudioManager audioManager;

  public static synchronized AudioManager getAudioManager(Context context) {
    if (audioManager == null) audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    return audioManager;
  }
}
