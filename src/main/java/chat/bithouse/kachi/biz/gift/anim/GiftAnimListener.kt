/*
 * Animation listener that moves GiftAnimFragment's queue forward. Both a finished video and a
 * failed one call playNext, so a failing file does not block the entries after it. The other
 * callbacks only pass through to the interface defaults.
 */
package chat.bithouse.kachi.biz.gift.anim

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

internal class GiftAnimListener(private val fragment: GiftAnimFragment) : IAnimListener {

    override fun onFailed(errorType: Int, errorMsg: String?) {
        super.onFailed(errorType, errorMsg)
        // playNext changes views, so it runs on the UI thread. If the fragment has no activity,
        // the call is skipped.
        fragment.activity?.runOnUiThread(Runnable { fragment.playNext() })
    }

    override fun onVideoComplete() {
        fragment.activity?.runOnUiThread(Runnable { fragment.playNext() })
    }

    override fun onVideoConfigReady(config: AnimConfig?): Boolean {
        return super.onVideoConfigReady(config)
    }

    override fun onVideoDestroy() {
        super.onVideoDestroy()
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        super.onVideoRender(frameIndex, config)
    }

    override fun onVideoStart() {
        super.onVideoStart()
    }
}
