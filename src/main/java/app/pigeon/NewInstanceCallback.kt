package app.pigeon

import handlers.ReplyCallback

/** The outcome of announcing a new instance to Dart, with the payload its error report names. */
class NewInstanceCallback(val payload: Any?) : ReplyCallback(20)
