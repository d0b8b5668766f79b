// Stands in for WorkManager's Data: a key-value map.
package androidx.work;

import java.util.Map;

public final class Data {
  public final Map<String, Object> a;

  public Data(Map<String, Object> a) {
    this.a = a;
  }
}
