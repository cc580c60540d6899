/*
 * Stateless function object that passes each mixed audio frame unchanged to
 * CallManager.onMixedAudioFrame.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.video.CallManager
import com.midazo.data.MixedAudioFrameData

internal object AttachAudioFrameCallback : (MixedAudioFrameData) -> Unit {
    override fun invoke(data: MixedAudioFrameData) {
        CallManager.onMixedAudioFrame(data)
    }
}
