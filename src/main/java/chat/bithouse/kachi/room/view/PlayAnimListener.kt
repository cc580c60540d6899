/*
 * Forwards the player's end events to the manager's stopPlayIfCurrent, together with this
 * animation view and its start time. Completion passes onComplete, while failure and destruction
 * both pass onError.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.IAnimView
import com.tencent.qgame.animplayer.inter.IAnimListener

/**
 * 动画播放回调，结束、失败或销毁时交给 manager 收尾
 * */
private class PlayAnimListener(
    private val manager: RoomEffectManager,
    private val animView: IAnimView,
    private val startedAt: Long,
    private val onComplete: (IAnimView) -> Unit,
    private val onError: (IAnimView) -> Unit
) : IAnimListener {
    /**
     * The error type and message are not forwarded; only the onError callback reaches the manager.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        manager.stopPlayIfCurrent(animView, startedAt, onError)
    }

    override fun onVideoComplete() {
        manager.stopPlayIfCurrent(animView, startedAt, onComplete)
    }

    override fun onVideoDestroy() {
        manager.stopPlayIfCurrent(animView, startedAt, onError)
    }
}
