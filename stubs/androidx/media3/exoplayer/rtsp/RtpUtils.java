// Stands in for a media library's RTP helper: the data spec of an incoming stream, a loopback RTP address.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

public final class RtpUtils {
    public static Uri getIncomingRtpDataSpec(int port) {
        return Uri.parse("rtp://127.0.0.1:" + port);
    }
}
