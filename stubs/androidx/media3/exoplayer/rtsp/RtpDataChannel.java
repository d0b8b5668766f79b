// Stands in for a media library's RTP data channel type and its factory.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;

public interface RtpDataChannel {
    interface Factory {
        RtpDataChannel createAndOpenDataChannel(int trackId) throws IOException;
        Factory createFallbackDataChannelFactory();
    }
}
