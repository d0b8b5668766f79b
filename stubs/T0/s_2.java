// Stands in for a media library's (shrunk) loader callback.
package T0;

import F1.f_2;
import java.io.IOException;

public interface s_2 {
    f_2 c(m_2 loadable, long elapsedMs, long durationMs, IOException error, int errorCount);
    void m(m_2 loadable, long elapsedMs, long durationMs, boolean released);
    void p(m_2 loadable, long elapsedMs, long durationMs);
}
