package chat.bithouse.kachi.room.dialog

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets

internal class AfterViewsInsetsLambda(
    private val dialog: RoomGiftDialog,
) : (Insets) -> Unit {
    override fun invoke(insets: Insets) {
        val d = insets.bottom
        // A zero or negative inset leaves the placeholder at its current height, so it never
        // shrinks back.
        if (d > 0) {
            val e = dialog.giftView
            if (e != null) {
                val x = e.binding
                if (x != null) {
                    val layoutParams = x.giftBottomAction.vBottomPlaceholder.layoutParams
                    // This cast throws if the placeholder's layout params are not ConstraintLayout
                    // params.
                    val params: ViewGroup.MarginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                    params.height = d
                    // Reassigning the params makes the new height take effect.
                    x.giftBottomAction.vBottomPlaceholder.layoutParams = params
                }
            }
        }
    }
}
