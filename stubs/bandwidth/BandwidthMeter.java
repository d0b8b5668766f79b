// Stands in for the default bandwidth meter: its state, its initial estimates by network type and the samples it reported.
package bandwidth;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BandwidthMeter {
  public int networkType;
  public boolean resetOnNetworkTypeChange;
  public String countryCode;
  public Context context;
  public long bitrateEstimate;
  public int activeTransfers;
  public long sampleStartTimeMs;
  public long sampleBytes;
  public long totalBytes;
  public long totalElapsedTimeMs;
  public final SlidingPercentile percentile = new SlidingPercentile();
  public final Map<Integer, Long> initialEstimates = new HashMap<>();
  /** Each reported sample as [elapsedMs, bytes, bitrateEstimate]. */
  public final List<long[]> reported = new ArrayList<>();

  public BandwidthMeter(Context context) {
    this.context = context;
  }

  public long initialBitrateEstimate(int networkType) {
    return initialEstimates.getOrDefault(networkType, 1_000_000L);
  }

  public void notifyBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
    reported.add(new long[] {elapsedMs, bytes, bitrateEstimate});
  }
}
