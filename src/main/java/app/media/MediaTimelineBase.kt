/*
 * Abstract base whose single value slot is reused according to kind: an Int read and written as an
 * observed property, a queue of pooled items capped at 20, a TimelineWindow, or a LoaderSource
 * handed to create(). The property setter stores the new Int first and then calls the subclass's
 * onValueChanged. moveMediaItem works only when the instance is a PlayerImpl: it reorders one item
 * in the player's media list, builds a masked playback state from the old and new timelines, posts
 * the move to the internal player's handler, and publishes the masked state.
 */
package app.media

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import app.common.PlayerApi
import app.common.Timeline
import app.common.TimelineWindow
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.LoaderSource
import app.loader.SourceLoader
import app.player.MoveItemsMessage
import app.player.PlaybackInfo
import app.player.PlayerImpl
import app.player.PlaylistTimeline
import app.pool.PooledItem
import app.props.PropertyReader
import app.reflect.PropertyRef
import java.util.ArrayDeque

abstract class MediaTimelineBase(value: Any?, kind: Int) :
    PropertyReader,
    PlayerApi,
    LoaderFactory {
    private var value = value
    private val kind = kind

    /**
     * Replaces the placeholder 0 with the object this kind needs: an ArrayDeque sized for 20 items
     * for kind 2, a TimelineWindow for kind 3, and the Int 0 otherwise.
     */
    constructor(kind: Int) : this(0, kind) {
        value =
            when (kind) {
                2 -> ArrayDeque<PooledItem>(20)
                3 -> TimelineWindow()
                else -> 0
            }
    }

    override fun getValue(
        thisRef: Any?,
        property: PropertyRef,
    ): Int? = value as Int?

    fun moveMediaItem(
        currentIndex: Int,
        newIndex: Int,
    ) {
        if (currentIndex == newIndex) return
        // The moved range is always the single item [currentIndex, currentIndex + 1), so the
        // middle part of the next check always holds and only the two indices being non-negative
        // is really tested.
        val toIndexExclusive = currentIndex + 1
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        Assertions.checkArgument(currentIndex >= 0 && currentIndex <= toIndexExclusive && newIndex >= 0)
        val mediaItems = player.mediaItems
        val mediaSourceCount = mediaItems.size
        // With 5 items, currentIndex 4 gives an end of 5; currentIndex 7 also gives 5, and the
        // range test below then fails, so nothing moves.
        val clippedToIndexExclusive = minOf(toIndexExclusive, mediaSourceCount)

        // The new index counts positions once the moved range has been taken out of the list.
        val clippedNewIndex =
            minOf(newIndex, mediaSourceCount - (clippedToIndexExclusive - currentIndex))

        // With 5 items, moving index 1 to newIndex 10 clips the target to 5 - 1 = 4, the last
        // slot; a target that clips back onto currentIndex is a no-op.
        if (currentIndex < mediaSourceCount &&
            currentIndex != clippedToIndexExclusive &&
            currentIndex != clippedNewIndex
        ) {
            // Captured before Util.moveItems, because the position mapping below compares the
            // timeline before and after the move.
            val oldTimeline: Timeline = player.currentTimeline()

            // Counted once per move that is posted to the internal player below.
            player.pendingOperationAcks++
            Util.moveItems(mediaItems, currentIndex, clippedToIndexExclusive, clippedNewIndex)

            val newTimeline =
                PlaylistTimeline(
                    mediaItems,
                    player.shuffleOrder,
                )
            val oldPlaybackInfo = player.playbackInfo
            val newPlaybackInfoPair =
                player.periodPositionAfterTimelineChange(
                    oldTimeline,
                    newTimeline,
                    player.currentWindowIndex(oldPlaybackInfo),
                    player.contentPosition(player.playbackInfo),
                )
            // The masked state is computed on this thread from both timelines, so it is ready
            // before the internal player handles the posted move.
            val newPlaybackInfo: PlaybackInfo = player.maskTimeline(oldPlaybackInfo, newTimeline, newPlaybackInfoPair)
            val movedShuffleOrder = player.shuffleOrder
            val internalPlayer = player.internalPlayer
            val moveMessage = MoveItemsMessage(currentIndex, clippedToIndexExclusive, clippedNewIndex, movedShuffleOrder)
            // Posted to the internal player's handler, so that player applies the same indices and
            // shuffle order asynchronously after the local list has already changed.
            internalPlayer.handler.obtainMessage(19, moveMessage).sendToTarget()

            //noinspection WrongConstant
            player.updatePlaybackInfo(newPlaybackInfo, 0, false, 5, -9223372036854775807L, -1, false)
        }
    }

    /**
     * Assumes the slot holds the kind 2 deque; once 20 items are queued, further items are dropped
     * without notice.
     */
    fun addToQueue(any: PooledItem) {
        @Suppress("UNCHECKED_CAST")
        val deque = value as ArrayDeque<PooledItem>
        if (deque.size < 20) {
            deque.offer(any)
        }
    }

    /**
     * The slot must hold a LoaderSource or null, otherwise the cast fails.
     */
    override fun create(request: LoaderRegistry?): Loader = SourceLoader(value as LoaderSource?, 2)

    abstract fun onValueChanged(
        property: PropertyRef,
        oldValue: Int?,
        newValue: Int?,
    )

    /**
     * Assumes both the old and new values are Int or null; the new value is stored before
     * onValueChanged runs, so the callback already sees it through getValue.
     */
    fun setValue(
        newValue: Any?,
        property: PropertyRef,
    ) {
        val oldValue = value as Int?
        val castValue = newValue as Int?
        value = castValue
        onValueChanged(property, oldValue, castValue)
    }

    abstract fun seekTo(
        windowIndex: Int,
        positionMs: Long,
        seekWindowStartOffsetMs: Boolean,
    )

    override fun toString(): String =
        when (kind) {
            // Only kind 1 prints as an observable property; other kinds use the default Object
            // text.
            1 -> "ObservableProperty(value=${value as Int?})"
            else -> super.toString()
        }
}
