/*
 * A single class serves many unrelated callback roles, and the constructor's kind value picks the
 * behaviour in a few of them. Profile-install diagnostics and results are turned into log lines
 * unless kind is 25. Loader callbacks give up on the first error. RTP channels are opened as UDP
 * pairs on adjacent ports. Other members cover parsing a date-time line, filtering and casting
 * LogEvents, and building preference summaries. The only state is kind, which is fixed at
 * construction, plus two static slots in the companion.
 */
package app.installer

import Q.x_2

import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.f0_2
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.UdpDataSource
import androidx.media3.exoplayer.rtsp.RtpDataChannel
import androidx.media3.exoplayer.rtsp.RtpUtils
import androidx.media3.exoplayer.rtsp.TransferRtpDataChannelFactory
import androidx.media3.exoplayer.rtsp.UdpDataSourceRtpDataChannel
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.exoplayer.upstream.ParsingLoadable
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.profileinstaller.ProfileInstaller

import com.blackbox.plog.pLogs.events.LogEvents
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

import com.solriria.live.app.R

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class TaskHandler constructor(
    @JvmField val kind: Int
) : ProfileInstaller.DiagnosticsCallback, Loader.Callback, Lifecycle, D3.g_2, D3.o_2, F8.a_2, N4.b_2, Function,
    Predicate, ParsingLoadable.Parser, RtpDataChannel.Factory,
    L3.a_2, M1.c_2, x_2 {

    /**
     * The owner argument is discarded, so only kind affects behaviour.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * Both arguments are ignored and kind is always 8.
     */
    constructor(host: v2.c_2, fragment: f0_2) : this(8)

    override fun addListener(listener: LifecycleListener) {
        // The listener is started at once and never stored, which is why removeListener has
        // nothing to undo.
        listener.onStart()
    }

    override fun apply(o: Any?): Any? {
        // This pairs with test: once test has kept only LogEvents, this cast succeeds, and a null
        // input comes back as null.
        return LogEvents::class.java.cast(o)
    }

    override fun onDiagnosticReceived() {
        // Kind 25 suppresses this log, matching the silence in onResultReceived.
        when (kind) {
            25 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    override fun onLoadError(loadable: Loader.Loadable, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): Loader.LoadErrorAction {
        // No load is retried, whatever errorCount is.
        return Loader.DONT_RETRY
    }

    override fun d(needPermissions: List<String>) {}

    override fun onResultReceived(result: Int, data: Any?) {
        when (kind) {
            25 -> {}
            else -> {
                // Codes outside the listed set, such as 9, produce an empty message.
                val message = when (result) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 are logged as errors with data passed as the throwable, so for
                // these codes data is expected to be a Throwable or null.
                if (result != 6 && result != 7 && result != 8) {
                    Log.d("ProfileInstaller", message)
                } else {
                    Log.e("ProfileInstaller", message, data as Throwable?)
                }
            }
        }
    }

    override fun parse(uri: Uri, stream: DataSourceInputStream): Any? {
        // Only the first line of the stream is read and turned into a time in milliseconds, and
        // the rest of the stream is ignored.
        return Util.parseXsDateTime(BufferedReader(InputStreamReader(stream)).readLine())
    }

    override fun h(): Any {
        // Each call returns a new, empty list, so callers never share one.
        return ArrayList<Any?>()
    }

    @Throws(UdpDataSource.UdpDataSourceException::class)
    override fun createAndOpenDataChannel(trackId: Int): RtpDataChannel {
        val firstChannel = UdpDataSourceRtpDataChannel()
        val secondChannel = UdpDataSourceRtpDataChannel()
        try {
            // Port 0 lets the system pick a free local port for the first socket.
            val firstSpec = RtpUtils.getIncomingRtpDataSpec(0)
            firstChannel.dataSource.open(firstSpec)
            val localPort = firstChannel.localPort
            val isEven = localPort % 2 == 0
            // The second channel takes the port next to the first one; the even-port channel is returned.
            val secondSpec = RtpUtils.getIncomingRtpDataSpec(if (isEven) localPort + 1 else localPort - 1)
            secondChannel.dataSource.open(secondSpec)
            // If the first channel got 50000, the second opens 50001 and the first is returned
            // with the second as its RTCP channel. If the first got 50001, the second opens 50000
            // and is returned instead.
            if (isEven) {
                firstChannel.rtcpChannel = secondChannel
                return firstChannel
            }
            secondChannel.rtcpChannel = firstChannel
            return secondChannel
        } catch (e: IOException) {
            // Both channels are closed on failure, even one that was never opened, before the
            // error is passed on.
            DataSourceUtil.closeQuietly(firstChannel)
            DataSourceUtil.closeQuietly(secondChannel)
            throw e
        }
    }

    override fun createFallbackDataChannelFactory(): RtpDataChannel.Factory {
        return TransferRtpDataChannelFactory()
    }

    override fun removeListener(listener: LifecycleListener) {}

    override fun l(deniedPermissions: List<String>, grantedPermissions: List<String>, needPermissions: List<String>) {}

    override fun onLoadCanceled(loadable: Loader.Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {}

    override fun onScrollLimit(scrollY: Int, oldScrollY: Int, maxScrollY: Int, atBottom: Boolean) {}

    override fun onScrollProgress(scrollY: Int, oldScrollY: Int, maxScrollY: Int, dy: Int) {}

    override fun onLoadCompleted(loadable: Loader.Loadable, elapsedMs: Long, durationMs: Long) {}

    fun getSummaryText(preference: Preference): CharSequence? {
        // Kind 13 expects an EditTextPreference, and every other kind casts to ListPreference. An
        // empty or null value shows the not_set string.
        when (kind) {
            13 -> {
                val editTextPreference: EditTextPreference = preference as EditTextPreference
                return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(R.string.not_set) else editTextPreference.text
            }
            else -> {
                val listPreference: ListPreference = preference as ListPreference
                return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(R.string.not_set) else listPreference.entry
            }
        }
    }

    override fun test(o: Any?): Boolean {
        return LogEvents::class.java.isInstance(o)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 18 gets a fixed name, and other kinds use the default object string.
            18 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * These static slots are mutable and are not assigned anywhere in this class.
         */
        @JvmField
        var sharedInstance: TaskHandler? = null

        @JvmField
        var cachedInstance: TaskHandler? = null
    }
}
