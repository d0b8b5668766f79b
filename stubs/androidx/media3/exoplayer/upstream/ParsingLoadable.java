// Stands in for a media library's parsing loadable: its response parser contract.
package androidx.media3.exoplayer.upstream;

import android.net.Uri;
import androidx.media3.datasource.DataSourceInputStream;
import java.io.IOException;

public final class ParsingLoadable {
    public interface Parser {
        Object parse(Uri uri, DataSourceInputStream stream) throws IOException;
    }
}
