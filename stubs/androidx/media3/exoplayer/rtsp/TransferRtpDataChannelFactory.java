// Stands in for a media library's fallback channel factory, with no further fallback.
package androidx.media3.exoplayer.rtsp;

public class TransferRtpDataChannelFactory implements RtpDataChannel.Factory {
    @Override
    public RtpDataChannel createAndOpenDataChannel(int trackId) {
        return new UdpDataSourceRtpDataChannel();
    }

    @Override
    public RtpDataChannel.Factory createFallbackDataChannelFactory() {
        return null;
    }
}
