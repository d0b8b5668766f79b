// Stand-in for the work launcher: records each stopped run with its reason.
package work;

import java.util.LinkedHashMap;
import java.util.Map;

public class WorkLauncher {
  public final Map<RunToken, Integer> stopped = new LinkedHashMap<>();

  public void stopWork(RunToken token, int reason) {
    stopped.put(token, reason);
  }
}
