/*
 * Caches up to 30 SVGA animation entities by key, with every read and write going through one
 * shared lock. Entities without images are never stored and are dropped when read. Any entity that
 * leaves the cache, by eviction, removal or replacement, has clear() called on it.
 */
package chat.bithouse.kachi.room.view

import android.util.LruCache
import com.opensource.svgaplayer.SVGAVideoEntity

object SVGAEntityCache {

    val lock = Object()
    val entityCache = object : LruCache<String, SVGAVideoEntity?>(30) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String?,
            oldValue: SVGAVideoEntity?,
            newValue: SVGAVideoEntity?
        ) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            oldValue?.clear()
        }
    }


    // Entities whose image map is empty are treated as invalid and dropped from the cache
    fun getEntity(key: String): SVGAVideoEntity? {
        synchronized(lock) {
            val entity = entityCache.get(key)
            return if (entity != null) {
                if (entity.imageMap.isEmpty()) {
                    entityCache.remove(key)
                    null
                } else {
                    entity
                }
            } else {
                null
            }
        }
    }

    fun putEntity(key: String, entity: SVGAVideoEntity) {
        synchronized(lock) {
            if (entity.imageMap.isNotEmpty()) {
                // Existing entries win, so a second put for the same key is ignored and the first
                // entity stays in use.
                if (entityCache.get(key) == null) {
                    entityCache.put(key, entity)
                }
            }
        }
    }
}
