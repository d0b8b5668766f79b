// Stand-in for the activity's lifecycle observer; kind 1 hands the host's back dispatcher over on create.
package observer;

import activity.ActivityDispatcher;
import activity.LifecycleHost;

public final class HostObserver {
  private final int kind;
  private final ActivityDispatcher dispatcher;
  private final LifecycleHost host;

  public HostObserver(int kind, ActivityDispatcher dispatcher, LifecycleHost host) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.host = host;
  }

  public void onCreate() {
    if (kind == 1) dispatcher.invoker = host.getOnBackInvokedDispatcher();
  }
}
