/*
 * Immutable event that carries a published video's cover, file path, duration, description, width,
 * height and source. Its toString lists every field except source.
 */
package chat.bithouse.kachi.dynamic.event

import chat.bithouse.kachi.biz.base.event.BaseEvent

class VideoPublishEvent(
    val videoCover: String,
    val videoPath: String,
    val videoDuration: Long,
    val description: String,
    val videoWith: Int,
    val videoHeight: Int,
    val source: Int
) : BaseEvent() {

    override fun toString(): String {
        return "VideoPublishEvent(videoCover='$videoCover', videoPath='$videoPath', videoDuration=$videoDuration, description='$description', videoWith=$videoWith, videoHeight=$videoHeight)"
    }
}
