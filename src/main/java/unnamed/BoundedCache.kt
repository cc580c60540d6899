package unnamed

/** Keeps at most [capacity] values, dropping the least recently used; [createdCount] counts those made. */
class BoundedCache<K, V>(private val capacity: Int) {
    val items: MutableMap<K, V> = object : LinkedHashMap<K, V>(capacity, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > capacity
    }

    var createdCount: Int = 0
        private set

    fun getOrCreate(key: K, create: () -> V): V = items[key] ?: create().also {
        createdCount++
        items[key] = it
    }
}
