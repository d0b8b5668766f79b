// Stand-in for the stream helpers: copy a stream, close quietly.
package androidx.datastore.preferences.protobuf;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class t0_2 {
  public static long f(InputStream in, OutputStream out) throws IOException {
    return in.transferTo(out);
  }

  public static void d(Closeable c) {
    try {
      if (c != null) c.close();
    } catch (IOException ignored) {
    }
  }
}
