// Stands in for a media library's (shrunk) RTP data channel factory.
package L0;

import java.io.IOException;

public interface d_2 {
    e_2 i(int trackId) throws IOException;
    d_2 j();
}
