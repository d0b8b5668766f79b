// Stand-in for the app start trace: builds the metric and keeps what it logs in a public list.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;
import java.util.ArrayList;
import java.util.List;

public class AppStartTrace {
  public final List<TraceMetric> logged = new ArrayList<>();

  public static void logExperienceTrace(AppStartTrace trace, TraceMetric.Builder builder) {
    trace.logged.add(builder.build());
  }
}
