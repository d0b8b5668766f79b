// Stand-in for the work processor: its lock and the listeners told when work has executed.
package work;

import java.util.ArrayList;
import java.util.List;

public class ExecutionProcessor {
  public final Object lock = new Object();
  public final List<ExecutionListener> listeners = new ArrayList<>();
}
