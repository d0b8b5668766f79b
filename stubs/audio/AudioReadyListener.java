// Stand-in for the audio manager's ready signal: a condition that onReady opens.
package audio;

import android.os.ConditionVariable;

public class AudioReadyListener extends ConditionVariable {
  public void onReady() {
    open();
  }
}
