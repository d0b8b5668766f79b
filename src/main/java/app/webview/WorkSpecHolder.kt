package app.webview

/** The id of one work spec. */
class WorkSpecHolder(val id: String)
