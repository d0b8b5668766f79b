// Stand-in for the scheduler's task: kind 6 stores the request for its context.
package jobs;

import java.util.Arrays;
import scheduling.EventScheduler;
import transport.TransportContext;

public class SchedulingTask implements Runnable {
  private final EventScheduler scheduler;
  private final TransportContext context;
  private final Object request;
  private final int kind;

  public SchedulingTask(EventScheduler scheduler, TransportContext context, Object request, int kind) {
    this.scheduler = scheduler;
    this.context = context;
    this.request = request;
    this.kind = kind;
  }

  public void run() {
    if (kind == 6) scheduler.stored.add(Arrays.asList(context, request));
  }
}
