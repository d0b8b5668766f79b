// Stands in for the constraint-tracking worker's delegate completion (opcode 9): copies the delegate's outcome, or retries when constraints went unmet.
package plugin;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.ListenableWorker;
import async.ResultFuture;

public class WorkerCompletion implements Runnable {
  public final int opcode;
  public final ConstraintTrackingWorker worker;
  public final ResultFuture future;

  public WorkerCompletion(int opcode, ConstraintTrackingWorker worker, ResultFuture future) {
    this.opcode = opcode;
    this.worker = worker;
    this.future = future;
  }

  @Override
  public void run() {
    synchronized (worker.lock) {
      worker.future.set(worker.areConstraintsUnmet ? new ListenableWorker.Result.Retry() : future.value);
    }
  }
}
