// Stands in for WorkManager's constraint-tracking worker: its parameters, lock, unmet flag, future and delegate.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import async.ResultFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
  public final WorkerParameters a;
  public final Object b = new Object();
  public boolean c;
  public final ResultFuture d = new ResultFuture();
  public ListenableWorker e;

  public ConstraintTrackingWorker(Context context, WorkerParameters params) {
    super(context, params);
    a = params;
  }

  @Override
  public ResultFuture startWork() {
    return d;
  }
}
