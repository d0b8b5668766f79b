package app.tasks

import java.util.concurrent.ExecutorService

/** The executor shared by AudioTrack releases, with the count of releases that use it. */
object ExecutorHolder {
    val lock = Any()
    var refCount = 0
    var executor: ExecutorService? = null
}
