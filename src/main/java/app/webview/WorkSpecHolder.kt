package app.webview

/** Identifies a work spec by its id. */
data class WorkSpecHolder(val id: String)
