// Stand-in for the login heartbeat: the event logger it logs through.
package login;

import app.webview.TaskHolder;

public class HeartbeatLogger {
  public final TaskHolder eventLogger;

  public HeartbeatLogger(TaskHolder eventLogger) {
    this.eventLogger = eventLogger;
  }
}
