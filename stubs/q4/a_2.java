// Stands in for a media library's (shrunk) data spec helper: a loopback RTP address.
package q4;

import android.net.Uri;

public final class a_2 {
    public static Uri o(int port) {
        return Uri.parse("rtp://127.0.0.1:" + port);
    }
}
