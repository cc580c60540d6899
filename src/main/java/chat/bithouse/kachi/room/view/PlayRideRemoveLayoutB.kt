/*
 * Animation callback that ignores the view it is given and asks the manager to remove the effect
 * binding's root layout later. A null binding does nothing.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.IAnimView
import chat.bithouse.kachi.databinding.RoomJoinEffectBinding

internal class PlayRideRemoveLayoutB(
    timestampMillis: Long,
    private val binding: RoomJoinEffectBinding?,
    private val manager: RoomEffectManager
) : (IAnimView) -> Unit {
    override fun invoke(view: IAnimView) {
        System.currentTimeMillis()
        binding?.let { manager.removeLayoutLater(it.root) }
    }
}
