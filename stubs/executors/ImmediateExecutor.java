// Stands in for the direct executor: runs a task on the calling thread.
package executors;

import java.util.concurrent.Executor;

public class ImmediateExecutor implements Executor {
  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
