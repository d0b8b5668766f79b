// Stands in for WorkManager's constraint-tracking worker: its parameters, lock, unmet flag, future and delegate.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import async.ResultFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
  public final WorkerParameters workerParameters;
  public final Object lock = new Object();
  public boolean areConstraintsUnmet;
  public final ResultFuture future = new ResultFuture();
  public ListenableWorker delegate;

  public ConstraintTrackingWorker(Context context, WorkerParameters params) {
    super(context, params);
    workerParameters = params;
  }

  /**
   * Only returns the future; the library's worker also starts its delegate work once constraints
   * hold.
   */
  @Override
  public ResultFuture startWork() {
    return future;
  }
}
