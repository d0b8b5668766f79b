// Stands in for a media library's (shrunk) data source exception.
package x0;

import java.io.IOException;

public class D_2 extends IOException {
}
