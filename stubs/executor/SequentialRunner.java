// Stand-in for a serial executor: scheduleNext hands the next queued task to the backing executor.
package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SequentialRunner {
  public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  private final Executor executor;

  public SequentialRunner(Executor executor) {
    this.executor = executor;
  }

  public synchronized void scheduleNext() {
    Runnable next = tasks.poll();
    if (next != null) executor.execute(next);
  }
}
