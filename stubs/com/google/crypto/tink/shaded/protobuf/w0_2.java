// Stand-in for the media library's shared AudioManager holder.
package com.google.crypto.tink.shaded.protobuf;

import android.media.AudioManager;

public final class w0_2 {
  public static AudioManager b;
}
