// Stand-in for the external-process parser: feeds the input to the process's stdin, then closes it.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
  public static void b(Process process, InputStream stream) {
    try (OutputStream stdin = process.getOutputStream()) {
      stream.transferTo(stdin);
    } catch (IOException ignored) {
      // the process has exited and closed its end
    }
  }
}
