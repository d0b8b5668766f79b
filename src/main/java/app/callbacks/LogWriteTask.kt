/*
 * AsyncTask that writes and exports a log entry on a background thread, then on the main thread
 * mirrors it to Logcat when debugging is on and hands it to auto-export. message and level are
 * lateinit, so both must be set before execute().
 */
package app.callbacks

import android.os.AsyncTask
import android.util.Log
import app.logconfig.LogsConfigStore
import com.blackbox.plog.pLogs.PLog
import com.blackbox.plog.pLogs.impl.AutoExportHelper
import com.blackbox.plog.pLogs.impl.PLogImpl
import com.blackbox.plog.pLogs.models.LogLevel

class LogWriteTask : AsyncTask<Any?, Any?, Any?>() {
    lateinit var message: String

    lateinit var level: LogLevel

    protected override fun doInBackground(vararg params: Any?): Any? {
        PLog.writeAndExportLog(message, level)
        return true
    }

    override fun onPostExecute(result: Any?) {
        val resultB: Boolean? = result as Boolean
        val type = level
        val logMessage = message
        super.onPostExecute(resultB)
        val configManager = LogsConfigStore.configFor(PLogImpl.Companion)
        // A present but disabled config ends here, skipping both Logcat and auto-export; a null
        // config lets processing continue.
        if (configManager != null &&
            !configManager.isEnabled
        ) {
            return
        }

        val debugConfig = LogsConfigStore.configOrNull(null)
        val isDebuggable = debugConfig?.isDebuggable

        // Only INFO goes to Log.i; every other level goes to Log.e, and an empty message is not
        // mirrored but still reaches auto-export.
        if (isDebuggable!! && logMessage.isNotEmpty()) {
            if (type === LogLevel.INFO) {
                Log.i(PLogImpl.TAG, logMessage)
            } else {
                Log.e(PLogImpl.TAG, logMessage)
            }
        }
        AutoExportHelper.autoExportError(logMessage, type)
    }
}
