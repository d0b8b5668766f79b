// Stand-in for the scheduler helper: hands the specs in the database to every scheduler.
package workschedule;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import java.util.ArrayList;
import java.util.List;

public final class SchedulerUtils {
  public static void schedule(Configuration configuration, WorkDatabase db, List<WorkScheduler> schedulers) {
    for (WorkScheduler s : schedulers) s.schedule(new ArrayList<>(db.workSpecDao().specs.values()));
  }
}
