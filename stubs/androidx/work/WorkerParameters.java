// Stands in for WorkManager's worker parameters.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public class WorkerParameters {
  public final UUID id;
  public final Data inputData;
  public final Executor backgroundExecutor;
  public final WorkerFactory workerFactory;

  /**
   * The library's WorkerParameters also carries tags and run attempt count; this stub keeps four
   * fields.
   */
  public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor, WorkerFactory workerFactory) {
    this.id = id;
    this.inputData = inputData;
    this.backgroundExecutor = backgroundExecutor;
    this.workerFactory = workerFactory;
  }
}
