package app.player

import app.common.Timeline

/** The play order of a playlist; passed through unchanged by a move. */
class ShuffleOrder

/** One playlist entry: its item, and by its identity the uid of its window, which moves with it. */
class MediaItemHolder(val mediaItem: Any?)

/** One window per item, in list order; the items are their own uids. */
class PlaylistTimeline(items: List<*>, val shuffleOrder: ShuffleOrder) : Timeline() {
    private val items = items.toList()
    override val windowCount: Int get() = items.size

    override fun getUid(windowIndex: Int): Any? = items[windowIndex]
}

/** The timeline, the playing item's uid and the position in it. */
data class PlaybackInfo(val timeline: Timeline, val periodUid: Any?, val positionMs: Long)

/** Moves the items [fromIndex, toIndex) to [newFromIndex] (message 19 of the internal player). */
data class MoveItemsMessage(val fromIndex: Int, val toIndex: Int, val newFromIndex: Int, val shuffleOrder: ShuffleOrder)
