/*
 * Shows the details of one gift-wall entry, which must be put in giftInfo before display. It shows
 * the name with its count, how to get the gift, its coin amount and its icon. Close and confirm
 * both only dismiss the dialog. With no giftInfo, the dialog dismisses itself at once.
 */
package chat.bithouse.kachi.main.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClick
import chat.bithouse.kachi.biz.baseui.databinding.DialogGiftWallDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.main.my.data.GiftWallInfo
import coil.load

class GiftWallDescDialog : BaseVBDialog20PerFragment<DialogGiftWallDescBinding>() {

    var giftInfo: GiftWallInfo.Info? = null

    @SuppressLint("SetTextI18n")
    override fun afterViews() {
        val binding = getBinding() ?: return

        // The local copy lets the null check smart-cast, because the property is a mutable var.
        val giftInfo = giftInfo
        if (giftInfo == null) {
            dismissAllowingStateLoss()
            return
        }

        // For example, gift_name "Rose" with gift_num 3 shows "Rose x3".
        binding.nameTV.text = "${giftInfo.gift_name} x${giftInfo.gift_num}"
        binding.wayDescTV.text = giftInfo.get_way
        binding.coinsTV.text = giftInfo.amount.toString()

        binding.iconIV.load(giftInfo.gift_icon)

        binding.closeIV.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.confirmTV.setSingleClick {
            dismissAllowingStateLoss()
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGiftWallDescBinding {
        return DialogGiftWallDescBinding.inflate(inflater, container, false)
    }

    /**
     * The dialog enters with a fade moving from bottom to top.
     */
    override fun getAnimationStyle() = R.style.anim_dialog_anim_alpha_bottom_to_top
}
