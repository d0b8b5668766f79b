package coroutines

import java.util.concurrent.CancellationException

/** A piece of work that can be cancelled once; later cancels do nothing. */
class CancellableJob {
    @Volatile
    var isCancelled = false
        private set

    fun cancel(cause: CancellationException?) {
        isCancelled = true
    }
}
