// Stands in for WorkManager's database: its work spec table.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;

public class WorkDatabase {
  private final WorkSpecDao workSpecDao = new WorkSpecDao();

  public WorkSpecDao workSpecDao() {
    return workSpecDao;
  }
}
