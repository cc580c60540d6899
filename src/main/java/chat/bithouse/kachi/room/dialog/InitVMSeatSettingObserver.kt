/*
 * Applies a seat setting result to the profile dialog. ivMicSet is enabled again on any result. A
 * success carrying a non-null micEnabled closes the dialog. An error shows a toast, inverts the
 * button's selected state and asks the dialog to redraw the button.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.databinding.DialogRoomUserProfileBinding
import chat.bithouse.kachi.room.dialog.vm.SeatSettingStatus

class InitVMSeatSettingObserver(
    private val binding: DialogRoomUserProfileBinding,
    private val dialog: RoomUserProfileDialog
) : (SeatSettingStatus) -> Unit {
    override fun invoke(it: SeatSettingStatus) {
        binding.ivMicSet.isEnabled = true
        when (it) {
            is SeatSettingStatus.Success -> {
                when (it.micEnabled) {
                    null -> {
                        /*忽略*/
                    }

                    else -> {
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }

            is SeatSettingStatus.Error -> {
                ToastUtils.showById(R.string.wangluo_wu_toast)
                binding.ivMicSet.isSelected = !binding.ivMicSet.isSelected
                dialog.updateMicButton()
            }
        }
    }
}
