// Stands in for a media library's DASH segment index contract.
package segment;

import manifest.SegmentUri;

public interface SegmentIndex {
    long getFirstSegmentNum();
    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);
    long getSegmentNum(long timeUs, long periodDurationUs);
    long getTimeUs(long segmentNum);
    long getDurationUs(long segmentNum, long periodDurationUs);
    SegmentUri getSegmentUrl(long segmentNum);
    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);
    long getSegmentCount(long periodDurationUs);
    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);
    boolean isExplicit();
}
