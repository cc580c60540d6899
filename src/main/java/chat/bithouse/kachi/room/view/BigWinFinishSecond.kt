/*
 * Invoked with the animation view once play ends; it releases the bitmap lease first, then
 * schedules removal of the binding's root when one exists.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.IAnimView
import chat.bithouse.kachi.databinding.RoomJoinEffectBinding

private class BigWinFinishSecond(
    private val lease: BitmapLease,
    private val binding: RoomJoinEffectBinding?,
    private val manager: RoomEffectManager
) : (IAnimView) -> Unit {

    override fun invoke(animView: IAnimView) {
        lease.close()
        binding?.root?.let { manager.removeLayoutLater(it) }
    }
}
