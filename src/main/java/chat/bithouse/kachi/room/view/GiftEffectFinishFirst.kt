/*
 * Called with the finished animation view; if a binding is present, it hands the binding's root to
 * the manager for later removal, with no bitmap lease to close.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.IAnimView
import chat.bithouse.kachi.databinding.RoomJoinEffectBinding

private class GiftEffectFinishFirst(
    private val startedAt: Long,
    private val binding: RoomJoinEffectBinding?,
    private val manager: RoomEffectManager
) : (IAnimView) -> Unit {

    override fun invoke(animView: IAnimView) {
        val endTime = System.currentTimeMillis()
        binding?.root?.let { manager.removeLayoutLater(it) }
    }
}
