/*
 * When invoked, detaches the surface view from its parent. A view whose parent is missing or not a
 * ViewGroup is left untouched.
 */
package chat.bithouse.kachi.room.view

import android.view.ViewGroup
import com.tencent.qgame.animplayer.AnimSurfaceView

internal class ReleaseSharedSurfaceAnimViewAction(
    private val view: AnimSurfaceView
) : () -> Unit {
    override fun invoke() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
