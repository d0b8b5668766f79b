// Stands in for a media library's (shrunk) response parser.
package T0;

import android.net.Uri;
import java.io.IOException;
import x0.j_2;

public interface k {
    Object f(Uri uri, j_2 stream) throws IOException;
}
