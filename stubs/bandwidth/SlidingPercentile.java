// Stands in for the bandwidth meter's sliding percentile: its sample state.
package bandwidth;

import java.util.ArrayList;
import java.util.List;

public class SlidingPercentile {
  public final List<Object> samples = new ArrayList<>();
  public int currentSortOrder;
  public int nextSampleIndex;
  public int totalWeight;
}
