/*
 * Tests TaskHandler, one class that is called here through many unrelated APIs: profile-installer
 * diagnostics, a log-event filter, an RTP data-channel factory, a date-time parser, a preference
 * summary provider and some small sinks. The int passed to the constructor varies between
 * instances, and instances built with different values behave differently. Each test builds fresh
 * instances and checks their return values, the exceptions they throw or the log lines they leave.
 */
package installer

import android.net.Uri
import android.util.Log
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import app.installer.TaskHandler
import com.blackbox.plog.pLogs.events.LogEvents
import com.bumptech.glide.manager.LifecycleListener
import java.io.IOException
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.exoplayer.rtsp.TransferRtpDataChannelFactory
import androidx.media3.exoplayer.rtsp.UdpDataSourceRtpDataChannel
import androidx.media3.exoplayer.upstream.Loader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TaskHandlerTest {
    @Test
    fun profileInstallerDiagnostics() {
        TaskHandler(0).onResultReceived(1, null)
        TaskHandler(0).onResultReceived(7, IOException("x"))
        TaskHandler(0).onDiagnosticReceived()
        TaskHandler(0).onResultReceived(9, null)
        TaskHandler(25).onResultReceived(1, null)
        TaskHandler(25).onDiagnosticReceived()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Six calls leave four ProfileInstaller entries. Install success and the
        // compressed-profile diagnostic are logged at DEBUG, the IOException at ERROR with the
        // throwable attached, and one entry is an empty DEBUG message.
        assertEquals(listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "DIAGNOSTIC_PROFILE_IS_COMPRESSED", ""), logs.map { it.msg })
        assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.DEBUG, Log.DEBUG), logs.map { it.type })
        assertEquals("x", logs[1].throwable.message)
    }

    @Test
    fun logEventsFilter() {
        val h = TaskHandler(0)
        val ev = LogEvents()
        // test accepts a LogEvents and rejects a String. apply returns its argument unchanged and
        // passes null through, but a String fails a cast.
        assertEquals(listOf(true, false), listOf(h.test(ev), h.test("s")))
        assertSame(ev, h.apply(ev))
        assertNull(h.apply(null))
        assertThrows(ClassCastException::class.java) { h.apply("s") }
    }

    @Test
    fun rtpPortPairAndFallback() {
        val first = TaskHandler(0).createAndOpenDataChannel(1) as UdpDataSourceRtpDataChannel
        val second = first.rtcpChannel!!
        // The RTP channel binds an even local port and its RTCP partner binds the next one, for
        // example 50000 and 50001.
        assertEquals(0, first.localPort % 2)
        assertEquals(first.localPort + 1, second.localPort)
        first.close()
        second.close()
        val fallback = TaskHandler(0).createFallbackDataChannelFactory()
        assertTrue(fallback is TransferRtpDataChannelFactory)
        // The fallback factory is a TransferRtpDataChannelFactory, and it has no fallback of its
        // own.
        assertNull(fallback.createFallbackDataChannelFactory())
    }

    @Test
    fun firstLineDateTime() {
        // Only the first line is parsed, so the text after the newline is ignored.
        fun parse(s: String) = TaskHandler(0).parse(Uri.EMPTY, DataSourceInputStream(s.byteInputStream()))
        assertEquals(1403219262123L, parse("2014-06-19T23:07:42.123Z\nignored"))
        // The fraction .123 adds 123 ms. The +02:00 offset subtracts 7,200,000 ms from the same
        // wall time read as UTC: 1403219262000 - 7200000 = 1403212062000.
        assertEquals(1403212062000L, parse("2014-06-19T23:07:42+02:00"))
        // Empty input and text that is not in this format both raise IOException.
        assertThrows(IOException::class.java) { parse("") }
        assertThrows(IOException::class.java) { parse("19 June 2014") }
    }

    @Test
    fun preferenceSummary() {
        val ctx = getApplication()
        // An unset text or value gives "Not set". An EditTextPreference shows its text, and a
        // ListPreference shows the entry paired with its value, so "1" gives "High".
        assertEquals("Not set", TaskHandler(13).getSummaryText(EditTextPreference(ctx)))
        assertEquals("Not set", TaskHandler(0).getSummaryText(ListPreference(ctx)))
        assertEquals("Ann", TaskHandler(13).getSummaryText(EditTextPreference(ctx).apply { text = "Ann" }))
        val list = ListPreference(ctx).apply { entries = arrayOf("Low", "High"); entryValues = arrayOf("0", "1"); value = "1" }
        assertEquals("High", TaskHandler(0).getSummaryText(list))
        // The instance built with 13 treats its argument as an EditTextPreference, so a
        // ListPreference fails the cast.
        assertThrows(ClassCastException::class.java) { TaskHandler(13).getSummaryText(ListPreference(ctx)) }
    }

    @Test
    fun smallSinks() {
        val h = TaskHandler(null, 18)
        var starts = 0
        val listener = LifecycleListener { starts++ }
        h.addListener(listener)
        h.removeListener(listener)
        // Adding and then removing the listener starts it exactly once.
        assertEquals(1, starts)
        val loadable = object : Loader.Loadable {}
        assertSame(Loader.DONT_RETRY, h.onLoadError(loadable, 0, 0, IOException(), 3))
        // onLoadError answers DONT_RETRY whatever the error count, 3 or 0.
        assertSame(Loader.DONT_RETRY, h.onLoadError(loadable, 0, 0, IOException(), 0))
        // h() returns a new empty list on each call.
        assertNotSame(h.h(), h.h())
        assertEquals(listOf<Any>(), h.h())
        assertEquals("EmptyConsumer", h.toString())
        assertNotEquals("EmptyConsumer", TaskHandler(0).toString())
    }
}
