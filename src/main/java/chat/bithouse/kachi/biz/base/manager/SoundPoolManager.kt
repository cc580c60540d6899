package chat.bithouse.kachi.biz.base.manager

import android.media.MediaPlayer
import java.util.HashMap

class SoundPoolManager {

    private val cache = HashMap<Any, Any>()

    private var mediaPlayer: MediaPlayer? = null
    private var playingId = -1

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SoundPoolManager()
        }
    }

    fun release() {
        mediaPlayer?.run {
            // isPlaying or stop() can throw in some player states. finally still releases the
            // player.
            try {
                if (isPlaying) stop()
            } catch (e: Exception) {
            } finally {
                release()
            }
        }

        // Clearing the field makes a second release() call do nothing.
        mediaPlayer = null
        playingId = -1
    }
}
