// Stand-in for the pipes processor: runs the total counter and keeps the total it reports.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
  public long totalCount = -1;

  public static void countTotal(AsyncProcessor processor, TotalCounter counter) {
    counter.startTotalCount();
    processor.totalCount = counter.getTotalCount();
  }
}
