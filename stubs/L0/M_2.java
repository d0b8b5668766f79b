// Stands in for a media library's (shrunk) UDP data channel; b is its paired channel.
package L0;

import android.net.Uri;
import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class M_2 implements e_2, Closeable {
    public final Source a = new Source();
    public M_2 b;

    public int d() {
        return a.socket == null ? -1 : a.socket.getLocalPort();
    }

    @Override
    public void close() {
        if (a.socket != null) a.socket.close();
    }

    public static class Source {
        public DatagramSocket socket;

        public void m(Uri spec) throws IOException {
            socket = new DatagramSocket(new InetSocketAddress(spec.getHost(), spec.getPort()));
        }
    }
}
