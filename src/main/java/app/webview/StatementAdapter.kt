package app.webview

import androidx.work.impl.WorkDatabase_Impl

// Statement role of kind [kind] over the work database.
class StatementAdapter(@JvmField val db: WorkDatabase_Impl, @JvmField val kind: Int)
