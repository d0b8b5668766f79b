package com.google.firebase.crashlytics.internal.metadata

/** Custom keys and rollouts kept per Crashlytics session. */
class UserMetadata {
    val keys = HashMap<String?, Map<String?, String?>>()
    val rollouts = HashMap<String?, List<String?>>()

    companion object {
        /** Keeps the keys for the session, and its rollouts when there are any. */
        @JvmStatic
        fun c(metadata: UserMetadata, sessionId: String?, keys: Map<String?, String?>?, rollouts: MutableList<String?>?) {
            metadata.keys[sessionId] = HashMap(keys.orEmpty())
            if (!rollouts.isNullOrEmpty()) metadata.rollouts[sessionId] = ArrayList(rollouts)
        }
    }
}
