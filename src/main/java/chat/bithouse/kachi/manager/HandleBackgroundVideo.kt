/*
 * After a 100 ms pause, hands a video message and its type to MainModule's static call router.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import kotlinx.coroutines.delay

internal class HandleBackgroundVideo(private val module: MainModule, private val data: VideoMessageData, type: Int) {
    /**
     * The type is stored as a Byte, so values outside -128..127 wrap before being widened back;
     * for example, 300 becomes 44.
     */
    private val type = type.toByte()
    suspend fun run() {
        delay(100)
        MainModule.routeVideoCall(type.toInt(), data)
    }
}
