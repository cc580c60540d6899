/*
 * On animation end, it reads the current time, then asks the manager to remove the binding's root
 * later when a binding exists.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.IAnimView
import chat.bithouse.kachi.databinding.RoomJoinEffectBinding

private class GiftEffectFinishSecond(
    private val startedAt: Long,
    private val binding: RoomJoinEffectBinding?,
    private val manager: RoomEffectManager
) : (IAnimView) -> Unit {

    override fun invoke(animView: IAnimView) {
        val endTime = System.currentTimeMillis()

        binding?.root?.let { manager.removeLayoutLater(it) }
    }
}
