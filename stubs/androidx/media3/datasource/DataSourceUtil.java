// Stands in for a media library's data source helpers: close quietly.
package androidx.media3.datasource;

import java.io.Closeable;
import java.io.IOException;

public final class DataSourceUtil {
    public static void closeQuietly(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
        }
    }
}
