package coroutines

import java.util.concurrent.Executor

/** Runs blocks on [executor]; a block whose job was cancelled before it started does not run. */
class TaskDispatcher(private val executor: Executor) {
    fun launch(block: Runnable): CancellableJob {
        val job = CancellableJob()
        executor.execute { if (!job.isCancelled) block.run() }
        return job
    }
}
