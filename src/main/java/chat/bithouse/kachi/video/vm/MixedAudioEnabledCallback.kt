/*
 * Sets mixedAudioEnabled on the view model's audio manager, skipping it while that manager is
 * null.
 */
package chat.bithouse.kachi.video.vm

internal class MixedAudioEnabledCallback(val viewModel: VideoCallVM) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        viewModel.audioVideoManager?.mixedAudioEnabled = enable
    }
}
