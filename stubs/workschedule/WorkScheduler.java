// Stand-in for a work scheduler.
package workschedule;

import androidx.work.impl.model.WorkSpec;
import java.util.List;

public interface WorkScheduler {
  void markDone(String workSpecId);

  void schedule(List<WorkSpec> workSpecs);
}
