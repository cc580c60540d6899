/*
 * Sets the height of the bottom action bar's placeholder view to the bottom inset it receives, so
 * the panel's actions sit above that inset.
 */
package chat.bithouse.kachi.room.dialog

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets

internal class AfterViewsInsetsLambda(
    private val dialog: RoomGiftDialog,
) : (Insets) -> Unit {
    override fun invoke(insets: Insets) {
        val bottom = insets.bottom
        // A zero or negative inset leaves the placeholder's height as it was, so a later zero
        // inset never shrinks it back.
        if (bottom > 0) {
            val giftView = dialog.giftView
            if (giftView != null) {
                val binding = giftView.binding
                if (binding != null) {
                    val layoutParams = binding.giftBottomAction.vBottomPlaceholder.layoutParams
                    val params: ViewGroup.MarginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                    params.height = bottom
                    // Setting layoutParams again requests a new layout, so the new height takes
                    // effect.
                    binding.giftBottomAction.vBottomPlaceholder.layoutParams = params
                }
            }
        }
    }
}
