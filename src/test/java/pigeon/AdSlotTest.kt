/*
 * Tests the AdSlot pigeon host API through a FlutterEngine with the generated plugins registered.
 * Dart sends messages and the test reads the replies: success replies are one-element lists, and
 * error replies start with the exception's class name. The second test checks sendNewInstance. It
 * reports channel-error when Dart has no handler, sends one message per instance even when called
 * twice, and neither sends nor replies while ignoreCallsToDart is set.
 */
package pigeon

import android.widget.FrameLayout
import android.view.View
import app.pigeon.AdSlotApi
import app.pigeon.NewInstanceCallback
import app.pigeon.ProxyApiRegistrar
import com.google.ads.interactivemedia.v3.impl.AdSlotImpl
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import support.Dart

@RunWith(RobolectricTestRunner::class)
class AdSlotTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun slot(method: String) = "dev.flutter.pigeon.interactive_media_ads.AdSlot.$method"

    @Test
    fun adSlotHostApi() {
        val engine = FlutterEngine(context)
        GeneratedPluginRegistrant.registerWith(engine)
        val dart = Dart(engine.dartExecutor.binaryMessenger)
        val ad = AdSlotImpl()
        // Before any container is set, getContainer replies with an error whose first element is
        // "IllegalStateException".
        val error = dart.send(slot("getContainer"), listOf(ad)) as List<*>
        assertEquals("IllegalStateException", error[0])
        // setSize replies with a list holding null. Width and height then read back as Long
        // values.
        assertEquals(listOf(null), dart.send(slot("setSize"), listOf(ad, 300L, 250L)))
        assertEquals(listOf(300L), dart.send(slot("getWidth"), listOf(ad)))
        assertEquals(listOf(250L), dart.send(slot("getHeight"), listOf(ad)))
        val frame = FrameLayout(context)
        dart.send(slot("setContainer"), listOf(ad, frame))
        assertEquals(listOf(frame), dart.send(slot("getContainer"), listOf(ad)))
        // isFilled is false for an empty FrameLayout and becomes true once it has a child view.
        assertEquals(listOf(false), dart.send(slot("isFilled"), listOf(ad)))
        frame.addView(View(context))
        assertEquals(listOf(true), dart.send(slot("isFilled"), listOf(ad)))
        dart.send(slot("setFluidSize"), listOf(ad))
        // After setFluidSize, width and height are both -2.
        assertEquals(-2 to -2, ad.width to ad.height)
    }

    @Test
    fun adSlotAnnouncedOnce() {
        val registrar = ProxyApiRegistrar(FlutterEngine(context).dartExecutor.binaryMessenger)
        val api = AdSlotApi(registrar)
        val ad = AdSlotImpl()
        val unheard = NewInstanceCallback("first")
        api.sendNewInstance(ad, unheard)
        // No Dart handler is listening yet, so the callback gets a "channel-error".
        assertEquals("channel-error", unheard.error!!.code)
        val dart = Dart(registrar.binaryMessenger)
        // The Dart handler replies with a list holding null, which the callback treats as success.
        dart.listen(slot("pigeon_newInstance"), listOf(null))
        val other = AdSlotImpl()
        val callback = NewInstanceCallback("second")
        api.sendNewInstance(other, callback)
        // The second send for the same instance produces no new message, as the single entry in
        // dart.received shows.
        api.sendNewInstance(other, NewInstanceCallback("again"))
        assertEquals(listOf(slot("pigeon_newInstance") to listOf(65537L)), dart.received)
        assertTrue(callback.replied && callback.error == null)
        registrar.ignoreCallsToDart = true
        val ignored = NewInstanceCallback("ignored")
        // With ignoreCallsToDart set, nothing is sent, the callback is never answered, and
        // received stays at one entry.
        api.sendNewInstance(AdSlotImpl(), ignored)
        assertFalse(ignored.replied)
        assertEquals(1, dart.received.size)
    }
}
