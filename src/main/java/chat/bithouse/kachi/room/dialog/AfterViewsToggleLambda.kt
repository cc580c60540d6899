/*
 * Passes each visibility change and its view on to the dialog's onLayoutChanged.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View

internal class AfterViewsToggleLambda(
    private val dialog: RoomGiftDialog,
) : (Boolean, View?) -> Unit {
    override fun invoke(visible: Boolean, view: View?) {
        dialog.onLayoutChanged(visible, view)
    }
}
