// Stands in for the settable future: the first completion wins; listeners run on their executors once it is done;
// cancel completes it with a Cancellation.
package async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ResultFuture {
  public volatile Object value;
  private boolean done;
  private final List<Runnable> listeners = new ArrayList<>();

  public boolean set(Object result) {
    List<Runnable> ready;
    synchronized (this) {
      if (done) return false;
      done = true;
      value = result;
      ready = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Runnable listener : ready) listener.run();
    return true;
  }

  /** The same field as value, read as the future's state. */
  public Object getState() {
    return value;
  }

  /** Completes the future with a Cancellation. */
  public boolean cancel(boolean mayInterruptIfRunning) {
    return set(new futures.Cancellation());
  }

  public void addListener(Runnable listener, Executor executor) {
    synchronized (this) {
      if (!done) {
        listeners.add(() -> executor.execute(listener));
        return;
      }
    }
    executor.execute(listener);
  }
}
