/*
 * Exposes a ConcurrentHashMap, presized to 32, as a MutableMap by delegation, forwarding
 * conditional remove, equality and hashing to it and prefixing its toString.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ConcurrentMapWrapper<K : Any, V : Any>(
    val map: ConcurrentHashMap<K, V> = ConcurrentHashMap(32)
) : MutableMap<K, V> by map {
    override fun remove(key: K, value: V): Boolean = map.remove(key, value)
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other == map
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = "ConcurrentMapJvm by $map"
}
