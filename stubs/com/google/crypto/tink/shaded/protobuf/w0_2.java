// Stands in for the lazy AudioManager holder: caches the application's AudioManager in b.
package com.google.crypto.tink.shaded.protobuf;

import android.content.Context;
import android.media.AudioManager;

public final class w0_2 {
  public static AudioManager b;

  public static synchronized AudioManager j(Context context) {
    if (b == null) b = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    return b;
  }
}
