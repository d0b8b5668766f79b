// Stand-in for the transport scheduler: backends by name, its serial guard, and the stored requests.
package scheduling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import storage.SerialExecutor;

public class EventScheduler {
  public static final Logger logger = Logger.getLogger("EventScheduler");
  public final Map<String, Object> backends = new HashMap<>();
  public final Object guard = new SerialExecutor();
  public final List<List<Object>> stored = new ArrayList<>();
}
