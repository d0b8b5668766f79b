// Stands in for WorkManager's work spec: its id and the constraints it needs.
package androidx.work.impl.model;

import java.util.Set;

public class WorkSpec {
  public final String id;
  public final Set<String> constraints;

  public WorkSpec(String id, Set<String> constraints) {
    this.id = id;
    this.constraints = constraints;
  }
}
