// Stand-in for the store's guard: runs one task at a time.
package storage;

import jobs.SchedulingTask;

public class SerialExecutor {
  public synchronized Object runExclusive(SchedulingTask task) {
    task.run();
    return null;
  }
}
