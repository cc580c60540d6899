/*
 * Handles a tap on the dialog's mask by first reporting the click to the tracking SDK and then
 * hiding the dialog with the mask-click reason.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class AfterViewsDismissClickLambda(
    private val dialog: RoomGiftDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(
            AfterViewsDismissClickLambda::class.java,
            view
        )
        dialog.hide(HideReason.MASK_CLICK)
    }
}
