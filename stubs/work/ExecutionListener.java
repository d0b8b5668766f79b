// Stand-in for the listener told that a work spec has executed.
package work;

import app.webview.WorkSpecHolder;

public interface ExecutionListener {
  void onExecuted(WorkSpecHolder spec, boolean needsReschedule);
}
