// Stands in for WorkManager's constraint listening: checks the spec's constraints on the dispatcher and marks the worker unmet.
package constraints;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import coroutines.CancellableJob;
import coroutines.TaskDispatcher;
import status.StatusHelper;

public final class ConstraintListener {
  public static CancellableJob listen(StatusHelper tracker, WorkSpec spec, TaskDispatcher dispatcher, ConstraintTrackingWorker listener) {
    return dispatcher.launch(() -> {
      if (!tracker.areConstraintsMet(spec)) {
        synchronized (listener.lock) {
          listener.areConstraintsUnmet = true;
        }
      }
    });
  }
}
