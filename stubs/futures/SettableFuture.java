// Stand-in for a settable future: one value field, set once; cancel stores a Cancellation.
package futures;

import async.ResultFuture;

public class SettableFuture implements ResultFuture {
  public volatile Object value;

  @Override
  public synchronized boolean cancel(boolean mayInterruptIfRunning) {
    if (value != null) return false;
    value = new Cancellation();
    return true;
  }
}
