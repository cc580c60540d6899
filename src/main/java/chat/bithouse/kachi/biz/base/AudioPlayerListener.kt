/*
 * Callback receiving the playback position and duration in milliseconds, about once a second.
 */
package chat.bithouse.kachi.biz.base

interface AudioPlayerListener {
    fun onProgress(position: Int, duration: Int)
}
