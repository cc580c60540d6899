/*
 * Caches each loaded SVGA entity in SVGAEntityCache under the constructor's cacheKey; the key
 * argument of invoke is not used.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.room.view.SVGAEntityCache
import com.opensource.svgaplayer.SVGAVideoEntity

class SetUserInfoCacheCallback(private val cacheKey: String) :
    (String, SVGAVideoEntity) -> Unit {
    override fun invoke(key: String, videoItem: SVGAVideoEntity) {
        SVGAEntityCache.putEntity(cacheKey, videoItem)
    }
}
