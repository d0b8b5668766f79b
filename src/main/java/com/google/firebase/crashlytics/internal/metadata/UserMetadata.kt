package com.google.firebase.crashlytics.internal.metadata

/** Custom keys and rollouts kept per Crashlytics session. */
class UserMetadata {
    val keys = HashMap<String?, Map<String?, String?>>()
    val rollouts = HashMap<String?, List<String?>>()
    var sessionId: String? = null

    companion object {
        /** Keeps the keys for the session, and its rollouts when there are any. */
        @JvmStatic
        fun setNewSession(metadata: UserMetadata, sessionId: String?, keys: Map<String?, String?>?, rollouts: MutableList<String?>?) {
            metadata.sessionId = sessionId
            metadata.keys[sessionId] = HashMap(keys.orEmpty())
            if (!rollouts.isNullOrEmpty()) metadata.rollouts[sessionId] = ArrayList(rollouts)
        }

        /** Replaces the rollouts of the current session. */
        @JvmStatic
        fun updateRolloutsState(metadata: UserMetadata, rollouts: List<String?>) {
            metadata.rollouts[metadata.sessionId] = ArrayList(rollouts)
        }
    }
}
