package app.common

/** An ordered list of windows, each named by a uid. */
abstract class Timeline {
    abstract val windowCount: Int

    abstract fun getUid(windowIndex: Int): Any?

    /** The window index holding [uid], or -1. */
    fun indexOfUid(uid: Any?): Int = (0 until windowCount).firstOrNull { getUid(it) == uid } ?: -1
}
