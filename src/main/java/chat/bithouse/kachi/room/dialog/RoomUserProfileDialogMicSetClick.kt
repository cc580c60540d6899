/*
 * Mic toggle handler. It flips the mic button's selected state, lets the dialog redraw the button,
 * locks the button, and sends the new state to the mic view model.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.databinding.DialogRoomUserProfileBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomUserProfileDialogMicSetClick(private val binding: DialogRoomUserProfileBinding, private val dialog: RoomUserProfileDialog) : Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: android.view.View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        binding.ivMicSet.isSelected = !binding.ivMicSet.isSelected
        dialog.updateMicButton()
        // Disabling the button blocks repeat taps while the update is sent. This handler never
        // re-enables it.
        binding.ivMicSet.isEnabled = false
        // The third argument is the already flipped selected state, so it carries the new mic
        // value. The seat position falls back to -1.
        dialog.roomMicVM?.updateMicSeatSetting(dialog.userProfileListener?.getSeatContent(dialog.userId)?.position ?: -1, null, binding.ivMicSet.isSelected, dialog.userProfileListener?.manager?.liveId ?: "")
    }
}
