// Stands in for WorkManager's task executor: the dispatcher its work runs on.
package model;

import coroutines.TaskDispatcher;

public class Components {
  public final TaskDispatcher dispatcher;

  public Components(TaskDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }
}
