/*
 * Shows one RewardInfo with its name, description, icon and count text, under a gradient title.
 * The caller sets reward before the views are built and can set listener to receive the reward
 * when confirm is tapped. If reward is null, initViews dismisses the dialog at once and returns
 * before touching any view. The dialog cannot be cancelled by an outside touch or by back, so the
 * close icon is its shown way out.
 */
package chat.bithouse.kachi.room.dialog.like

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.DialogRoomLikeGiftBinding
import chat.bithouse.kachi.room.data.RoomLevelInfo
import coil.Coil
import coil.request.ImageRequest

class RoomLikeGiftDialog : BaseVBDialog20PerFragment<DialogRoomLikeGiftBinding>() {
    var reward:RoomLevelInfo.RewardInfo?=null
    var listener: ((RoomLevelInfo.RewardInfo)->Unit)?=null
    override fun initViews() {
        binding?.run{
            // The local val captures a non-null copy of the property, so the confirm click later
            // passes exactly this reward. The return leaves initViews entirely.
            val reward=reward?:run{
                dismissSafely(this@RoomLikeGiftDialog)
                return
            }
            context?.let {
                titleTV.setGradient(intArrayOf(it.getColor(R.color.color_red_ff55d7),it.getColor(R.color.color_red_a694ff)),GradientTextView.GradientDirection.Vertical)
            }
            titleTV.text=StringUtils.getString(R.string.caifu_shengji_gognxi)
            contentTV.text=reward.desc
            Coil.imageLoader(ivLikeGiftIcon.context).enqueue(
                ImageRequest.Builder(ivLikeGiftIcon.context).data(reward.icon).target(ivLikeGiftIcon).build())
            nameTV.text=reward.name
            timeTV.text=reward.numsStr
            // Confirm only notifies the listener and does not dismiss the dialog. Because it uses
            // a plain click listener, each tap calls the listener again.
            confirmTV.setOnClickListener{
                listener?.invoke(reward)
            }
            setSingleClickListener(closeIV){
                dismissSafely(this@RoomLikeGiftDialog)
            }
        }
    }
    /** Without a reward the dismiss in initViews is not held back by the show delay. */
    override fun isWithinShowDelay() = reward != null && super.isWithinShowDelay()
    /**
     * The base styling runs first, and cancellation is then switched off on whatever dialog it
     * produced.
     */
    override fun applyWindowStyle() {
        super.applyWindowStyle()
        dialog?.run {
            this.setCanceledOnTouchOutside(false)
            this.setCancelable(false)
        }
    }
    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): DialogRoomLikeGiftBinding {
        return DialogRoomLikeGiftBinding.inflate(layoutInflater, viewGroup, false)
    }
}
