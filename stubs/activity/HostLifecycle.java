// Stand-in for an activity's lifecycle registry: observers added after creation still get the create event.
package activity;

import java.util.ArrayList;
import java.util.List;
import observer.HostObserver;

public final class HostLifecycle {
  private final List<HostObserver> observers = new ArrayList<>();
  private boolean created;

  public void addObserver(HostObserver observer) {
    observers.add(observer);
    if (created) observer.onCreate();
  }

  void created() {
    created = true;
    for (HostObserver observer : observers) observer.onCreate();
  }
}
