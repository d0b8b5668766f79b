// Stands in for WorkManager's worker base: its context and parameters; startWork gives the result's future. Its
// failure and retry results.
package androidx.work;

import android.content.Context;
import async.ResultFuture;
import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {
  private final Context context;
  private final WorkerParameters params;

  /**
   * WorkManager's constructor throws IllegalArgumentException for a null context or parameters;
   * this stub stores them unchecked.
   */
  public ListenableWorker(Context context, WorkerParameters params) {
    this.context = context;
    this.params = params;
  }

  public abstract ResultFuture startWork();

  public Context getApplicationContext() {
    return context.getApplicationContext();
  }

  public UUID getId() {
    return params.id;
  }

  public Data getInputData() {
    return params.inputData;
  }

  public Executor getBackgroundExecutor() {
    return params.backgroundExecutor;
  }

  public WorkerFactory getWorkerFactory() {
    return params.workerFactory;
  }

  public abstract static class Result {
    public static final class Failure extends Result {}

    public static final class Retry extends Result {}
  }
}
