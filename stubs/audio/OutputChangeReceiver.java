// Stands in for the becoming-noisy broadcast receiver: its registration and the listener it acts for.
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OutputChangeReceiver extends BroadcastReceiver {
  public final Object registration;
  public final Object listener;

  public OutputChangeReceiver(Object registration, Object listener) {
    this.registration = registration;
    this.listener = listener;
  }

  /** Posting the pause is the library's part, not this stand-in's. */
  @Override
  public void onReceive(Context context, Intent intent) {}
}
