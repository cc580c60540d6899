/*
 * Animation callback that closes the bitmap lease it holds when invoked, whatever view is passed.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.IAnimView

internal class ReleaseLeaseOnEndB(
    private val lease: BitmapLease
) : (IAnimView) -> Unit {
    override fun invoke(view: IAnimView) {
        lease.close()
    }
}
