// Stands in for WorkManager's implementation object: the instance set at initialisation, with its database, trackers and task executor.
package workimpl;

import android.content.Context;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.constraints.Trackers;
import model.Components;

public class WorkManagerHandle {
  public static WorkManagerHandle instance;
  public final WorkDatabase database;
  public final Trackers trackers;
  public final Components taskExecutor;

  public WorkManagerHandle(WorkDatabase database, Trackers trackers, Components taskExecutor) {
    this.database = database;
    this.trackers = trackers;
    this.taskExecutor = taskExecutor;
  }

  public static WorkManagerHandle getInstance(Context context) {
    if (instance == null) throw new IllegalStateException("WorkManager is not initialized");
    return instance;
  }
}
