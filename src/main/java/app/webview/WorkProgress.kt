/*
 * Pairs a work spec id with its progress Data in an immutable holder.
 */
package app.webview

import androidx.work.Data

class WorkProgress(
    @JvmField val workSpecId: String,
    @JvmField val progress: Data
)
