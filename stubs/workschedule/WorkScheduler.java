// Stand-in for a work scheduler.
package workschedule;

import java.util.List;

public interface WorkScheduler {
  void markDone(String workSpecId);

  void schedule(List<String> workSpecIds);
}
