// Stands in for the external parser's stream helpers: drainQuietly drains a stream and closes it quietly;
// writeToStdin feeds a stream to a process's stdin, then closes that.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
  public static void drainQuietly(InputStream stream) {
    try (InputStream in = stream) {
      byte[] buffer = new byte[1024];
      while (in.read(buffer) != -1) {}
    } catch (IOException ignored) {
    }
  }

  public static void writeToStdin(Process process, InputStream stream) {
    try (OutputStream stdin = process.getOutputStream()) {
      stream.transferTo(stdin);
    } catch (IOException ignored) {
      // the process has exited and closed its end
    }
  }
}
