/*
 * Drives the real activity under Robolectric, with a content provider registered for the "media"
 * authority, and talks to it over its Flutter method channels the way Dart would. Each test sends
 * calls through the call helper, which pumps the main looper until a reply arrives, then checks
 * both the reply envelope and the activity state the call changed. A handled call answers with a
 * one-element list, an error answers with a list whose second entry is the message, and calls such
 * as enterNow and isProtected answer null. Picture-in-picture, the audio library, screen
 * protection and hidden navigation bars each get their own test.
 */
package activity

import android.app.PictureInPictureParams
import android.app.PictureInPictureUiState
import android.content.ContentValues
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.solriria.live.app.MainActivity
import io.flutter.plugin.common.MethodCall
import java.io.File
import mediastore.MediaStoreProvider
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.Dart

/** Starts the app as the host does, with the MediaStore stand-in, and plays Dart on its channels. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The controller is kept in a field so tests can drive later lifecycle steps, such as
     * userLeaving, pause and resume, on the same activity instance.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var activity: MainActivity
    private lateinit var dart: Dart
    private val looper = shadowOf(Looper.getMainLooper())

    @Before fun start() {
        // The picture-in-picture feature and the provider are registered before setup() creates
        // and starts the activity, so both are in place when it first runs.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        activity = controller.setup().get()
        // Dart is bound to the engine's binary messenger, so its sends reach the handlers the
        // activity installed on its channels.
        dart = Dart(activity.flutterEngine.dartExecutor.binaryMessenger)
    }

    /** Sends a method call and waits, idling the main looper, for the reply. */
    private fun call(channel: String, method: String, arguments: Any? = null): Any? {
        // The "none" sentinel tells a missing reply apart from a real null reply, which some
        // methods send.
        var answer: Any? = "none"
        dart.side.send(channel, MethodCall(method, arguments)) { answer = it }
        val end = System.currentTimeMillis() + 5000
        // Idling the main looper runs the channel handler and delivers the reply. After five
        // seconds the loop gives up and the sentinel is returned.
        while (answer == "none" && System.currentTimeMillis() < end) { looper.idle(); Thread.sleep(5) }
        return answer
    }

    /**
     * Entering picture-in-picture is refused until the room is marked active. A non-boolean
     * media-picker flag such as "yes" leaves it allowed, while true blocks it again.
     */
    @Test fun roomPictureInPicture() {
        val pip = "com.showlive/room_pip"
        dart.listen(pip)
        val params = PictureInPictureParams.Builder().build()
        assertFalse(activity.enterPictureInPictureMode(params))
        assertEquals(listOf(null), call(pip, "setRoomActive", true))
        assertEquals(listOf(null), call(pip, "setMediaPickerActive", "yes"))
        assertTrue(activity.enterPictureInPictureMode(params))
        assertEquals(listOf(true), call(pip, "getPipMode"))
        assertNull(call(pip, "enterNow"))
        activity.onPictureInPictureModeChanged(true, Configuration())
        activity.onPictureInPictureUiStateChanged(PictureInPictureUiState.Builder().setTransitioningToPip(true).build())
        controller.userLeaving()
        call(pip, "setMediaPickerActive", true)
        assertFalse(activity.enterPictureInPictureMode(params))
        // Every event the activity pushed to Dart on this channel is listed in arrival order, as
        // method-to-argument pairs. pipModeChanged carries the new mode.
        assertEquals(listOf("preparePip" to null, "pipModeChanged" to true, "preparePip" to null, "preparePip" to null), dart.received)
        controller.pause().resume()
        // The delays are read as the gap between the looper's next task time and now. Resuming
        // leaves a task 300 ms ahead, and gaining window focus then leaves one 1200 ms ahead.
        assertEquals(300L, looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis())
        activity.onWindowFocusChanged(true)
        assertEquals(1200L, looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis())
    }

    @Test fun roomAudioLibrary() {
        val source = File(activity.cacheDir, "s.mp3").apply { writeText("abc") }
        // Three rows are inserted. The one with duration 0 never appears in a list reply, and the
        // other two come back with "A" (id 3) before "b" (id 7) and an empty artist.
        for ((id, title, duration) in listOf(Triple(7, "b", 1000L), Triple(3, "A", 500L), Triple(9, "c", 0L))) {
            activity.contentResolver.insert(EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_id", id); put("title", title); put("duration", duration); put("_display_name", "s.mp3")
                put("_size", 3); put("date_modified", 42); put("_data", source.path)
            })
        }
        val lib = "com.showlive/room_audio_library"
        fun song(id: String, title: String, ms: Long) = mapOf("id" to id, "title" to title, "artist" to "", "durationMs" to ms)
        assertEquals(listOf(listOf(song("3", "A", 500), song("7", "b", 1000))), call(lib, "list", mapOf("offset" to -1, "limit" to 500)))
        // Offset 1 skips id 3 and yields only id 7, and a limit of 0 still returns rows. The line
        // above shows that a negative offset returns from the start.
        assertEquals(listOf(listOf(song("7", "b", 1000))), call(lib, "list", mapOf("offset" to 1, "limit" to 0)))
        val copy = File(activity.filesDir, "room_music/7.mp3")
        // The copy is written to filesDir/room_music and named by id with the source's extension.
        // The second import succeeds after the source is deleted, so the existing copy is reused.
        assertEquals(listOf(copy.path), call(lib, "import", mapOf("id" to "7")))
        source.delete()
        assertEquals(listOf(copy.path), call(lib, "import", mapOf("id" to "7")))
        // The sidecar file holds the size and the date_modified joined by a colon, so 3 and 42
        // give "3:42".
        assertEquals("abc" to "3:42", copy.readText() to File("${copy.path}.source").readText())
        // An integer id is rejected, unlike the string "7". The error message is the second entry
        // of the reply list.
        assertEquals("Invalid audio ID", (call(lib, "import", mapOf("id" to 7)) as List<*>)[1])
        assertEquals("Unknown audio action", (call(lib, "remove") as List<*>)[1])
    }

    @Test fun screenProtection() {
        val channel = "com.showlive/screen_protection"
        // setProtected true sets FLAG_SECURE on the window. A non-boolean value such as "yes"
        // clears it, and isProtected gets a null reply.
        assertEquals(listOf(null), call(channel, "setProtected", true))
        assertTrue(activity.window.attributes.flags and FLAG_SECURE != 0)
        call(channel, "setProtected", "yes")
        assertEquals(0, activity.window.attributes.flags and FLAG_SECURE)
        assertNull(call(channel, "isProtected"))
    }

    @Test fun hiddenNavigationBars() {
        val insets = activity.window.insetsController!!
        // A single global-layout pass is enough for the activity to request hidden navigation bars
        // that a swipe shows transiently.
        activity.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(0, insets.requestedVisibleTypes and WindowInsets.Type.navigationBars())
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, insets.systemBarsBehavior)
    }
}
