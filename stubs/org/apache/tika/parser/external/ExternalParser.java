// Stands in for the external parser's stream helpers: a drains a stream and closes it quietly.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;

public class ExternalParser {
  public static void a(InputStream stream) {
    try (InputStream in = stream) {
      byte[] buffer = new byte[1024];
      while (in.read(buffer) != -1) {}
    } catch (IOException ignored) {
    }
  }
}
