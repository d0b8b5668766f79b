// Stands in for a media library's (shrunk) data source input stream.
package x0;

import java.io.FilterInputStream;
import java.io.InputStream;

public class j_2 extends FilterInputStream {
    public j_2(InputStream in) {
        super(in);
    }
}
