/*
 * One process-wide concurrent map from declaration keys to values, shared by every caller.
 */
package registry

import java.util.concurrent.ConcurrentHashMap

/**
 * The registered declarations, by lookup.LookupKeys key.
 */
object Registry {
    @JvmField
    val knownKeys: MutableMap<String, Any> = ConcurrentHashMap()
}
