/*
 * Walks the slots of a HashMapBacking in index order, yielding entries, keys or values according
 * to kind and skipping slots whose hash is negative. It snapshots modCount and compares it in next
 * and remove, so outside changes fail fast, while its own remove refreshes the snapshot.
 */
package unnamed

// kind: 0 iterates entries, 1 keys, anything else values
class ArrayMapIterator<E>(
    val map: HashMapBacking,
    val kind: Int
) : MutableIterator<E> {
    var index = 0
    var lastReturned = -1
    var expectedModCount = map.modCount

    fun checkForComodification() {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
    }

    init {
        // Moves to the first live slot so that hasNext is correct before any call to next.
        skipEmptySlots()
    }

    fun skipEmptySlots() {
        while (index < map.length && map.hashes[index] < 0) index++
    }

    override fun hasNext(): Boolean = index < map.length

    override fun next(): E {
        checkForComodification()
        if (index >= map.length)
            throw NoSuchElementException()
        lastReturned = index++
        @Suppress("UNCHECKED_CAST")
        val result = when (kind) {
            0 -> HashMapEntry(map, lastReturned)
            1 -> map.keys[lastReturned]
            else -> map.values!![lastReturned]
        } as E
        skipEmptySlots()
        return result
    }

    override fun remove() {
        checkForComodification()
        check(lastReturned != -1) { "Call next() before removing element from the iterator." }
        map.checkIsMutable()
        map.removeAt(lastReturned)
        lastReturned = -1
        expectedModCount = map.modCount
    }
}
