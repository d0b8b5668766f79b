// Stand-in for a pipes iterator's total counter.
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
  void startTotalCount();

  long getTotalCount();
}
