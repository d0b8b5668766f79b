// Stands in for a media library's UDP data channel; rtcpChannel is its paired channel.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.datasource.UdpDataSource;
import java.io.Closeable;

public class UdpDataSourceRtpDataChannel implements RtpDataChannel, Closeable {
    public final UdpDataSource dataSource = new UdpDataSource();
    public UdpDataSourceRtpDataChannel rtcpChannel;

    public int getLocalPort() {
        return dataSource.socket == null ? -1 : dataSource.socket.getLocalPort();
    }

    @Override
    public void close() {
        if (dataSource.socket != null) dataSource.socket.close();
    }
}
