/*
 * Engine callbacks for audio-mixing completion and position, token expiry, and per-uid speaker
 * volume.
 */
package chat.bithouse.kachi.biz.link.engine

abstract class TRTCListener {
    abstract fun onAudioMixingFinished()

    abstract fun onAudioMixingPositionChanged(position: Long)

    abstract fun onTokenPrivilegeWillExpire()

    abstract fun onSpeakerVolume(volume: Int, uid: String)
}
