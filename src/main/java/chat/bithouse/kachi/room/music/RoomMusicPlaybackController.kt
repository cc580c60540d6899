/*
 * Keeps the room's music playlist and playback state in memory, picks the next track by play mode,
 * and forwards play and pause to the host controller. play, setPlayMode and stop replace the
 * immutable State with a copy and then call notifyListener, so the listener receives the latest
 * snapshot.
 */
package chat.bithouse.kachi.room.music

import chat.bithouse.kachi.room.manager.MusicPlaybackController
import chat.bithouse.kachi.room.music.local.Entity.Music

class RoomMusicPlaybackController(
    val host: MusicPlaybackController
) {

    /**
     * Per nextIndex, playMode 2 is random, 3 is single loop, and any other value loops the list in
     * order.
     */
    data class State(
        val currentMusic: Music? = null,
        val isPlaying: Boolean = false,
        val positionMs: Int = 0,
        val playMode: Int = 1
    )


    var playList = emptyList<Music>()
    var state = State()
    var listener: Listener? = null
    var switchedTrack = false
    var skipPending = false


    fun play(index: Int, next: Boolean) {
        if (index !in playList.indices) return
        // A manual switch during playback (next false) raises skipPending, while every valid
        // switch raises switchedTrack.
        if (state.isPlaying && !next) {
            skipPending = true
        }
        val target = playList[index]
        switchedTrack = true
        // isPlaying is kept, so a paused controller only selects the track and resets the position
        // without calling the host.
        state = state.copy(
            currentMusic = target,
            isPlaying = state.isPlaying,
            positionMs = 0
        )
        if (state.isPlaying) {
            host.playMusic(target.path)
        }
        notifyListener()
    }

    fun nextIndex(play: Boolean): Int {
        if (playList.isEmpty()) return -1
        // Falls back to index 0 when nothing is current or the current track is no longer in the
        // list.
        val currentIndex = playList.indexOfFirst { it.id == state.currentMusic?.id }.takeIf { it >= 0 } ?: 0
        return when (state.playMode) {
            // random: any track except the current one
            2 -> {
                if (playList.size == 1) return currentIndex
                // For example, with size 4 and current index 1, the candidates are 0, 2 and 3.
                val candidates = playList.indices.toMutableList().apply { removeAt(currentIndex) }
                candidates.random()
            }

            // single loop: repeat the current track only when asked to
            3 -> {
                if (play) {
                    currentIndex
                } else {
                    // When not asked to play, single loop advances like the default mode, wrapping
                    // from the last index to 0.
                    if (currentIndex == playList.size - 1) 0 else currentIndex + 1
                }
            }

            else -> {
                if (currentIndex == playList.size - 1) 0 else currentIndex + 1
            }
        }
    }

    fun setPlayMode(mode: Int) {
        // Setting the same mode again is a no-op, so the listener gets no duplicate notification.
        if (state.playMode == mode) return
        state = state.copy(playMode = mode)
        notifyListener()
    }

    fun stop() {
        if (!state.isPlaying) return
        // If any link in this chain is null nothing is paused, yet the state still becomes not
        // playing.
        host.manager.bizLink?.engineManager?.pauseAudioMixing()
        state = state.copy(isPlaying = false)
        notifyListener()
    }

    fun notifyListener() {
        listener?.onPlaybackStateChanged(state)
    }

    interface Listener {
        fun onPlaybackStateChanged(state: State)
    }
}
