/*
 * Runnable that either logs tag and text as an error through PLog when kind is 0, or for any other
 * kind reports them through ModelUtils.reportButton with an empty float array.
 */
package app.callbacks

import app.analytics.ModelUtils
import com.blackbox.plog.pLogs.PLog

class LogTask(kind: Int, tag: String, text: String) : Runnable {
    private val text = text

    private val tag = tag

    private val kind = kind

    override fun run() {
        when (kind) {
            0 -> PLog.e(tag, text)
            else -> ModelUtils.reportButton(tag, text, *floatArrayOf())
        }
    }
}
