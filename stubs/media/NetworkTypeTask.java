// Stands in for the network-type observer's per-listener update: the listener, held weakly, and the observer.
package media;

import java.lang.ref.WeakReference;

public class NetworkTypeTask {
  public final WeakReference<Object> listenerRef;
  public final NetworkTypeObserver observer;

  public NetworkTypeTask(Object listener, NetworkTypeObserver observer) {
    this.listenerRef = new WeakReference<>(listener);
    this.observer = observer;
  }
}
