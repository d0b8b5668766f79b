// Stands in for WorkManager's constraint trackers: the constraints (e.g. "network", "charging") that hold now.
package androidx.work.impl.constraints;

import java.util.HashSet;
import java.util.Set;

public class Trackers {
  public final Set<String> met = new HashSet<>();
}
