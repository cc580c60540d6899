/*
 * Holds a lazily created, synchronized singleton with a resource-id cache, at most one
 * MediaPlayer, and the id it is playing; release frees that player and resets both fields.
 */
package chat.bithouse.kachi.biz.base.manager

import android.media.MediaPlayer
import java.util.HashMap

class SoundPoolManager {

    /** Sound raw resource ids by key. */
    val cache = HashMap<Int, Int>()

    var mediaPlayer: MediaPlayer? = null
    var playingId = -1

    companion object {
        @JvmStatic
        fun getInstance(): SoundPoolManager = instance

        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SoundPoolManager()
        }
    }

    fun release() {
        mediaPlayer?.run {
            try {
                // MediaPlayer.stop can throw in some states, so the catch lets the finally block
                // still release the player.
                if (isPlaying) stop()
            } catch (e: Exception) {
            } finally {
                release()
            }
        }

        mediaPlayer = null
        playingId = -1
    }
}
