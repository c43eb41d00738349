/*
 * Implements a mutable set on top of HashMapBacking. Size, lookup, insertion, removal and clearing
 * are delegated to the map, and iteration goes through BackingIterator. Bulk and single removals
 * first call checkIsMutable, so a read-only backing rejects them before any element is examined.
 */
package unnamed

import java.io.Serializable

class MapBackedSet(
    private val map: HashMapBacking
) : AbstractMutableSet<Any?>(), Serializable {
    constructor() : this(HashMapBacking())

    override val size: Int
        get() = map.size

    override fun iterator(): MutableIterator<Any?> = BackingIterator(map, 1)

    /**
     * add counts as successful only when insert returns a non-negative result.
     */
    override fun add(element: Any?): Boolean = map.insert(element) >= 0

    override fun addAll(elements: Collection<Any?>): Boolean {
        map.checkIsMutable()
        return super.addAll(elements)
    }

    override fun clear() = map.clear()

    override fun remove(element: Any?): Boolean {
        map.checkIsMutable()
        val index = map.indexOf(element)
        if (index < 0) return false
        map.removeAt(index)
        return true
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun isEmpty() = map.isEmpty()

    override fun contains(element: Any?) = map.containsKey(element)

    private companion object {
        // Empty wraps the shared HashMapBacking.Empty.
        val Empty = MapBackedSet(HashMapBacking.Empty)
    }
}
