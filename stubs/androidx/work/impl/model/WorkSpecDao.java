// Stands in for WorkManager's work spec table: specs by id.
package androidx.work.impl.model;

import java.util.HashMap;
import java.util.Map;

public class WorkSpecDao {
  public final Map<String, WorkSpec> specs = new HashMap<>();

  public WorkSpec getSpec(String id) {
    return specs.get(id);
  }
}
