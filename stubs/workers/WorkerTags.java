// Stands in for WorkManager's log tags.
package workers;

public final class WorkerTags {
  public static final String TAG = "ConstraintTrackingWorker";
}
