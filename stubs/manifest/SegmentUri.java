// Stands in for a media library's segment URI: a byte range of a media URI.
package manifest;

public final class SegmentUri {
    public final String referenceUri;
    public final long start;
    public final long length;

    public SegmentUri(String referenceUri, long start, long length) {
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }
}
