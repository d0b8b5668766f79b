/*
 * Covers PlayerImpl.moveMediaItem and MediaTimelineBase. The kind passed to MediaTimelineBase here
 * makes it act as an observable property (1), a bounded pooled queue (2) or a loader factory (4).
 * The player test captures every message sent to the internal player's Handler and checks the
 * playlist, the pending acknowledgements and the listener reasons.
 */
package media

import android.os.Handler
import android.os.Looper
import app.loader.LoaderSource
import app.loader.SourceLoader
import app.media.MediaTimelineBase
import app.player.MoveItemsMessage
import app.player.PlayerImpl
import app.pool.PooledItem
import app.reflect.PropertyRef
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.InternalPlayer

@RunWith(RobolectricTestRunner::class)
class MediaTimelineBaseTest {
    class Base : MediaTimelineBase {
        constructor(value: Any?, kind: Int) : super(value, kind)
        constructor(kind: Int) : super(kind)
        /**
         * changes records each old/new pair reported through onValueChanged.
         */
        val changes = mutableListOf<Pair<Int?, Int?>>()
        override fun onValueChanged(property: PropertyRef, oldValue: Int?, newValue: Int?) { changes += oldValue to newValue }
        override fun seekTo(windowIndex: Int, positionMs: Long, seekWindowStartOffsetMs: Boolean) {}
    }

    @Test fun moveMediaItem() {
        val sent = mutableListOf<Pair<Int, Any?>>()
        // The Handler records each message's what and obj, so the test sees exactly what the
        // player sends.
        val player = PlayerImpl(RuntimeEnvironment.getApplication(), InternalPlayer(Handler(Looper.getMainLooper()) { sent += it.what to it.obj; true }), listOf("A", "B", "C", "D", "E"))
        val reasons = mutableListOf<Int>()
        player.listeners += { _, reason -> reasons += reason }
        // Target 9 is clamped to the last index, moving B to the end. The same-place move and the
        // move from index 7, past the five items, send nothing.
        player.moveMediaItem(1, 9)
        player.moveMediaItem(2, 2)
        player.moveMediaItem(7, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("A", "C", "D", "E", "B"), player.mediaItems.map { it.mediaItem })
        assertEquals(listOf(19 to MoveItemsMessage(1, 2, 4, player.shuffleOrder)), sent)
        // The one message sent leaves one pending acknowledgement and one listener call, with
        // reason 0.
        assertEquals(1, player.pendingOperationAcks)
        assertEquals(listOf(0), reasons)
        assertThrows(IllegalArgumentException::class.java) { player.moveMediaItem(-1, 2) }
        // With a duplicated item, the current window follows the playing instance. After index 0
        // moves to 1 (y, x, x), index 2 is still current and the period uid is unchanged.
        val twice = PlayerImpl(RuntimeEnvironment.getApplication(), player.internalPlayer, listOf("x", "y", "x"))
        twice.seekTo(2, 0, false)
        val playing = twice.playbackInfo.periodUid
        assertEquals(2, twice.currentWindowIndex(twice.playbackInfo))
        twice.moveMediaItem(0, 1)
        assertEquals(2 to playing, twice.currentWindowIndex(twice.playbackInfo) to twice.playbackInfo.periodUid)
    }

    @Test fun otherKinds() {
        val p = object : PropertyRef {}
        val observable = Base(1)
        // The value starts at 0, so storing 5 reports 0 to 5. A String fails the cast to Int.
        observable.setValue(5, p)
        assertThrows(ClassCastException::class.java) { observable.setValue("x", p) }
        assertEquals(5, observable.getValue(null, p))
        assertEquals(listOf<Pair<Int?, Int?>>(0 to 5), observable.changes)
        assertEquals("ObservableProperty(value=5)", observable.toString())
        val pool = Base(2)
        // Adding 21 items leaves 20 in the queue.
        repeat(21) { pool.addToQueue(object : PooledItem {}) }
        val queue = MediaTimelineBase::class.java.getDeclaredField("value").apply { isAccessible = true }.get(pool)
        assertEquals(20, (queue as java.util.ArrayDeque<*>).size)
        val source = object : LoaderSource {}
        // create returns a SourceLoader holding the given source and opcode 2.
        val loader = Base(source, 4).create(null) as SourceLoader
        assertEquals(source to 2, loader.source to loader.opcode)
    }
}
