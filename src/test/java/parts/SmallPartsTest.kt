/*
 * Checks several small helpers one by one. EventStream forwards events only while Dart listens,
 * sending a copy of the params with the event name added. EmptyContext acts as an empty coroutine
 * context and keeps its identity through Java serialization. ElementCollector fills an array with
 * context elements and counts them. AssetMediaDataSource opens an asset through its non-public
 * methods, using a shadow that lets a file descriptor be detached.
 */
package parts

import app.events.EventStream
import com.zego.ve.AssetMediaDataSource
import coroutines.ElementCollector
import coroutines.EmptyContext
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import android.os.ParcelFileDescriptor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowParcelFileDescriptor
import support.Dart

@RunWith(RobolectricTestRunner::class)
class SmallPartsTest {
    @Test
    fun eventStream() {
        val messenger = BinaryMessenger()
        val stream = EventStream(EventChannel(messenger, "events"))
        val dart = Dart(messenger)
        dart.listen("events")
        // No Dart listener exists yet, so this event is dropped.
        stream.sendEvent("dropped", hashMapOf<Any, Any>())
        dart.call("events", "listen")
        val params = hashMapOf<Any, Any>("id" to 1, "event" to "old")
        // The copy sent to Dart has "event" set to "roomJoined", while the caller's map keeps
        // "old".
        stream.sendEvent("roomJoined", params)
        dart.call("events", "cancel")
        // After cancel there is no sink, so "late" is not recorded.
        stream.sendEvent("late", params)
        assertEquals(listOf("events" to listOf(mapOf("id" to 1, "event" to "roomJoined"))), dart.received)
        assertEquals("old", params["event"])
    }

    /**
     * Elements built with two different keys are both kept when added together, giving a
     * two-element context.
     */
    private class Element(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key)
    private object KeyA : CoroutineContext.Key<Element>
    private object KeyB : CoroutineContext.Key<Element>

    @Test
    fun coroutineContextHelpers() {
        val a = Element(KeyA)
        val b = Element(KeyB)
        /**
         * Adding an element to the empty context gives back that element itself.
         */
        assertSame(a, EmptyContext + a)
        assertNull(EmptyContext[KeyA])
        /**
         * fold never calls the operation on an empty context and returns the initial value, 5.
         */
        assertEquals(5, EmptyContext.fold(5) { _, _ -> error("no elements") })
        assertSame(EmptyContext, EmptyContext.minusKey(KeyA))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(EmptyContext) }.toByteArray()
        /**
         * Deserialization returns the same EmptyContext instance, not a copy.
         */
        assertSame(EmptyContext, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
        assertEquals("EmptyCoroutineContext", EmptyContext.toString())
        val elements = arrayOfNulls<CoroutineContext>(2)
        val index = Ref.IntRef()
        (a + b).fold(Unit, ElementCollector(elements as Array<CoroutineContext>, index))
        assertEquals(listOf(a, b), elements.toList())
        assertEquals(2, index.element)
    }

    /** Robolectric cannot detach a descriptor on the JVM; this one hands out the raw number instead. */
    @Implements(ParcelFileDescriptor::class)
    class DetachingFd : ShadowParcelFileDescriptor() {
        /**
         * Returns the shadow's fd number so that detaching works under Robolectric.
         */
        @Implementation
        fun detachFd(): Int = fd
    }

    @Test
    @Config(shadows = [DetachingFd::class])
    fun assetMediaDataSource() {
        val source = AssetMediaDataSource()
        val init = AssetMediaDataSource::class.java.getDeclaredMethod("initDataSource", android.content.Context::class.java, String::class.java)
        // isAccessible lets reflection call the method whatever its visibility.
        init.isAccessible = true
        val context = RuntimeEnvironment.getApplication()
        assertEquals(-1, init.invoke(source, context, "missing.bin"))
        assertTrue(init.invoke(source, context, "tone.bin") as Int >= 0)
        val size = AssetMediaDataSource::class.java.getDeclaredMethod("getSize").apply { isAccessible = true }
        assertEquals(4L, size.invoke(source))
    }
}
