/*
 * Keeps an access-ordered cache of created frame values that is bounded by a total byte budget and
 * a per-frame limit. getOrCreate turns away unfit keys, returns a stored value, or calls create
 * and stores the result after evicting the least recently used entries. retainResources and clear
 * drop entries. All three hold the instance lock, and cachedBytes always equals the sum of the
 * stored entry sizes.
 */
package com.opensource.svgaplayer

internal class SurfaceSvgaFrameCache<T>(
    private val maxBytes: Int = 8 * 1024 * 1024,
    private val maxFrameBytes: Int = 256 * 1024,
    private val byteCount: (T) -> Int
) {
    /**
     * Access order means iteration starts at the least recently read or written entry, so eviction
     * removes that entry first.
     */
    private val entries = LinkedHashMap<SurfaceSvgaFrameKey, Entry<T>>(16, 0.75f, true)
    var cachedBytes = 0
        private set
    var hits = 0L
        private set
    var misses = 0L
        private set
    var bypasses = 0L
        private set

    @Synchronized
    fun clear() {
        entries.clear()
        cachedBytes = 0
    }

    @Synchronized
    fun getOrCreate(key: SurfaceSvgaFrameKey, create: () -> T?): T? {
        // Assumes four bytes per pixel. For example, 256x256 gives 262144, which equals the
        // default 256 KiB limit, so that frame is still cached.
        val frameBytes = key.widthPx.toLong() * key.heightPx.toLong() * 4L
        val cacheableFrameBytes = minOf(maxBytes, maxFrameBytes)
        if (key.widthPx <= 0 || key.heightPx <= 0 || frameBytes > cacheableFrameBytes || key.frameIndex < 0) {
            bypasses++
            return null
        }

        entries[key]?.let {
            hits++
            return it.value
        }
        misses++

        val created = create() ?: return null
        val entryBytes = byteCount(created).coerceAtLeast(0)
        // A result larger than the limit is returned without being stored. A null from create
        // counts only as a miss.
        if (entryBytes > cacheableFrameBytes) return created

        // Evict least recently used entries until the new one fits.
        val iterator = entries.iterator()
        // Comparing against maxBytes minus the new size checks the remaining room, and eviction
        // stops if the map empties.
        while (cachedBytes > maxBytes - entryBytes && iterator.hasNext()) {
            val evicted = iterator.next()
            cachedBytes -= evicted.value.bytes
            iterator.remove()
        }
        entries[key] = Entry(created, entryBytes)
        cachedBytes += entryBytes
        return created
    }

    @Synchronized
    fun retainResources(resources: Set<Any?>) {
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key.resource !in resources) {
                cachedBytes -= entry.value.bytes
                iterator.remove()
            }
        }
    }

    class Entry<T>(val value: T, val bytes: Int)
}
