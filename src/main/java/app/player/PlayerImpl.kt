/*
 * Items are wrapped in holders that serve as the window uids of a PlaylistTimeline, and
 * playbackInfo holds that timeline with the current uid and position. On a timeline change,
 * periodPositionAfterTimelineChange finds where the current window went, maskTimeline builds the
 * new info, and updatePlaybackInfo stores it and tells listeners. Of these, only seekTo checks the
 * calling thread.
 */
package app.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.common.Timeline
import app.media.MediaTimelineBase
import app.reflect.PropertyRef
import media.EventDispatcher
import player.AudioSessionState
import player.InternalPlayer
import player.PlayerCore

/**
 * The application-thread side of a player over [items] in [context]: it keeps the playlist, a masked
 * playback state and whether it plays when ready, and hands changes to [internalPlayer].
 */
class PlayerImpl(
    private val context: Context,
    val internalPlayer: InternalPlayer,
    items: List<Any?>,
    private val applicationLooper: Looper = Looper.getMainLooper(),
) : MediaTimelineBase(3), PlayerCore {
    /**
     * Holders compare by identity, so two equal items still get distinct window uids.
     */
    val mediaItems: MutableList<MediaItemHolder> = items.mapTo(mutableListOf(), ::MediaItemHolder)
    var pendingOperationAcks = 0
    var shuffleOrder = ShuffleOrder()
    /**
     * The timeline copies the list, so later edits to mediaItems do not reach it. An empty list
     * starts with a null uid at position 0.
     */
    var playbackInfo = PlaybackInfo(PlaylistTimeline(mediaItems, shuffleOrder), mediaItems.firstOrNull(), 0)
        private set

    private val audioSession = AudioSessionState(EventDispatcher(Handler(applicationLooper)))
    var playWhenReady = false
        private set
    var playWhenReadyChangeReason = 0
        private set

    /** Told (timeline, reason) when the timeline changes. */
    val listeners = mutableListOf<(Timeline, Int) -> Unit>()

    fun verifyApplicationThread() {
        check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
    }

    fun currentTimeline(): Timeline = playbackInfo.timeline

    /**
     * indexOfUid gives -1 for a uid not in the timeline, such as null, and this clamps it to
     * window 0.
     */
    fun currentWindowIndex(info: PlaybackInfo): Int = maxOf(0, info.timeline.indexOfUid(info.periodUid))

    fun contentPosition(info: PlaybackInfo): Long = info.positionMs

    /** Where the window at [windowIndex] of [old] is in [new], with the position kept; null when it is gone. */
    fun periodPositionAfterTimelineChange(old: Timeline, new: Timeline, windowIndex: Int, contentPositionMs: Long): Pair<Any?, Long>? {
        // An index past the old timeline, such as 3 when there are 3 windows, has no uid to carry
        // over.
        if (windowIndex >= old.windowCount) return null
        val uid = old.getUid(windowIndex)
        // A window missing from the new timeline yields null, and maskTimeline then clears the uid
        // and resets the position to 0.
        return if (new.indexOfUid(uid) >= 0) uid to contentPositionMs else null
    }

    fun maskTimeline(info: PlaybackInfo, timeline: Timeline, position: Pair<Any?, Long>?): PlaybackInfo =
        if (position == null) info.copy(timeline = timeline, periodUid = null, positionMs = 0)
        else info.copy(timeline = timeline, periodUid = position.first, positionMs = position.second)

    @Suppress("UNUSED_PARAMETER")
    fun updatePlaybackInfo(
        info: PlaybackInfo,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        windowStartUs: Long,
        ignored: Int,
        repeatCurrentItem: Boolean,
    ) {
        // Checked before the assignment. PlaylistTimeline does not override equals, so for it any
        // new timeline object counts as a change.
        val timelineChanged = info.timeline != playbackInfo.timeline
        playbackInfo = info
        if (timelineChanged) listeners.forEach { it(info.timeline, timelineChangeReason) }
    }

    override fun seekTo(windowIndex: Int, positionMs: Long, seekWindowStartOffsetMs: Boolean) {
        verifyApplicationThread()
        // For a PlaylistTimeline, an index outside the windows throws from the list lookup before
        // playbackInfo changes.
        playbackInfo = playbackInfo.copy(periodUid = currentTimeline().getUid(windowIndex), positionMs = positionMs)
    }

    override fun getAudioSession() = audioSession

    override fun getContext() = context

    override fun changePlaybackState(reason: Int, playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        playWhenReadyChangeReason = reason
    }

    /** A player keeps no observable Int. */
    override fun onValueChanged(property: PropertyRef, oldValue: Int?, newValue: Int?) {}
}
