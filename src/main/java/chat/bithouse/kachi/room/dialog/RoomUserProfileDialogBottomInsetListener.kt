/*
 * Sizes the dialog's bottom placeholder view from an Insets callback, so that the view's height
 * follows the bottom inset.
 */
package chat.bithouse.kachi.room.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.databinding.DialogRoomUserProfileBinding

class RoomUserProfileDialogBottomInsetListener(private val params: ConstraintLayout.LayoutParams, private val binding: DialogRoomUserProfileBinding) : Function1<androidx.core.graphics.Insets, kotlin.Unit> {
    override fun invoke(insets: androidx.core.graphics.Insets) {
        // The extra dp keeps the view 1 dp tall when the inset is 0. Assigning layoutParams again
        // makes the view take the new height.
        params.height = insets.bottom + 1.dpToPxInt()
        binding.vBottomPlaceholder.layoutParams = params
    }
}
