// Stand-in for the work database: the ids of enqueued work specs.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

public class WorkDatabase {
  public final List<String> enqueued = new ArrayList<>();
}
