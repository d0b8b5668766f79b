// Stand-in for the transport runtime's job service (the platform's JobService records jobFinished).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
  @Override
  public boolean onStartJob(JobParameters params) {
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    return true;
  }
}
