// Stand-in for the back-press dispatcher: holds the platform back-invoked dispatcher it is given.
package activity;

import android.window.OnBackInvokedDispatcher;

public class ActivityDispatcher {
  public OnBackInvokedDispatcher invoker;
}
