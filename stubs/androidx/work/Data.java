// Stand-in for WorkManager's Data: a copy of the key-value pairs it was given.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
  public final Map<String, Object> values;

  public Data(Map<String, Object> values) {
    this.values = new HashMap<>(values);
  }
}
