package app.pigeon

import java.util.IdentityHashMap

/** Gives each host-created instance an identifier that Dart uses to refer to it. */
class InstanceManager {
    private val identifiers = IdentityHashMap<Any, Long>()
    private var nextIdentifier = 65536L

    fun containsInstance(instance: Any?): Boolean = instance != null && identifiers.containsKey(instance)

    fun addHostCreatedInstance(instance: Any): Long {
        val identifier = nextIdentifier++
        identifiers[instance] = identifier
        return identifier
    }
}
