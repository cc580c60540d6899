/*
 * Stores a loaded SVGA entity in SVGAEntityCache under the constructor's key, ignoring the key the
 * callback receives.
 */
package chat.bithouse.kachi.room.view

import com.opensource.svgaplayer.SVGAVideoEntity

internal class RoomSeatManagerUpdateCoupleLambda4(private val key: String) :
    (String, SVGAVideoEntity) -> Unit {
    override fun invoke(_key: String, videoItem: SVGAVideoEntity) {
        SVGAEntityCache.putEntity(key, videoItem)
    }
}
