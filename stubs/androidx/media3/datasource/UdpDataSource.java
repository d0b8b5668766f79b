// Stands in for a media library's UDP data source and its exception.
package androidx.media3.datasource;

import android.net.Uri;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class UdpDataSource {
    public DatagramSocket socket;

    public void open(Uri spec) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(spec.getHost(), spec.getPort()));
    }

    public static class UdpDataSourceException extends IOException {
    }
}
