// Stands in for a media library's loader: its loadable and callback contracts, and DONT_RETRY, the don't-retry
// load error action.
package androidx.media3.exoplayer.upstream;

import java.io.IOException;

public final class Loader {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction();

    public interface Loadable {
    }

    public interface Callback {
        LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);
        void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);
        void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs);
    }

    public static final class LoadErrorAction {
    }
}
