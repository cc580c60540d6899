/*
 * Starts audio mixing of a URL on the link engine, if one exists.
 */
package chat.bithouse.kachi.room.manager

class MusicPlaybackController(
    val manager: RoomLinkManager,
) {

    fun playMusic(url:String) {
        manager.bizLink?.engineManager?.startAudioMixing(url, false)
    }
}
