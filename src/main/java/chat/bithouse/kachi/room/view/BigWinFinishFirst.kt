/*
 * Run when an animation ends: it closes the bitmap lease, then, if a binding exists, has the
 * manager remove its root layout later.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.IAnimView
import chat.bithouse.kachi.databinding.RoomJoinEffectBinding

private class BigWinFinishFirst(
    private val lease: BitmapLease,
    private val binding: RoomJoinEffectBinding?,
    private val manager: RoomEffectManager
) : (IAnimView) -> Unit {

    override fun invoke(animView: IAnimView) {
        lease.close()
        binding?.root?.let { manager.removeLayoutLater(it) }
    }
}
