// Stand-in for the store of predicted labels by path id.
package classifier;

import java.util.HashMap;
import java.util.Map;

public final class ResultSink {
  public static final Map<String, String> labels = new HashMap<>();

  public static void store(String pathId, String label) {
    labels.put(pathId, label);
  }
}
