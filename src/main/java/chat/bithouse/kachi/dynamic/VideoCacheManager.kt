/*
 * Holds a single shared, nullable media3 SimpleCache that stays null until assigned.
 */
package chat.bithouse.kachi.dynamic

import androidx.media3.datasource.cache.SimpleCache

abstract class VideoCacheManager {
    companion object {
        var cache: SimpleCache? = null
    }

}
