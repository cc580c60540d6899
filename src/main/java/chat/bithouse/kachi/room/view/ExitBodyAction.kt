/*
 * A callable that clears the manager's surface tray state without touching the view tree, then
 * detaches the given tray view from its container.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import android.widget.FrameLayout

class ExitBodyAction (val manager: RoomRaffleGiftManager, val trayView : View?, val container : FrameLayout? ) : () -> Unit {
    override fun invoke() {
        manager.clearTray(removeView = false)
        trayView?.let { container?.removeView(it) }
    }
}
