// Stand-in for the on-device predictor: per task, a keyword-to-label model; "other" when no keyword matches.
package inference;

import java.util.HashMap;
import java.util.Map;

public final class Predictor {
  public static final Map<Integer, Map<String, String>> models = new HashMap<>();

  public static String[] predict(int task, float[][] dense, String[] texts) {
    Map<String, String> model = models.get(task);
    if (model == null) return null;
    String[] labels = new String[texts.length];
    for (int i = 0; i < texts.length; i++) {
      labels[i] = "other";
      for (Map.Entry<String, String> e : model.entrySet()) if (texts[i].contains(e.getKey())) labels[i] = e.getValue();
    }
    return labels;
  }
}
