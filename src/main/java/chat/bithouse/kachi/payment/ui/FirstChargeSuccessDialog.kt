/*
 * Supplies the texts and reward list for a reward dialog built on BaseRewardDialog, picking the
 * title and message from rewardType. When the dialog prepares its views, it records an exposure
 * event and posts a FirstChargeEvent on the app's event bus.
 */
package chat.bithouse.kachi.payment.ui

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.FirstChargeEvent
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.reward.BaseRewardDialog
import chat.bithouse.kachi.biz.baseui.dialog.reward.RewardDialogBean
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.manager.EventBusManager

class FirstChargeSuccessDialog : BaseRewardDialog()  {

    var rewardType :Int = 0 //0=礼包.1=首充.2=任务.3=限时大礼

    /**
     * getRewardList returns this same list instance, not a copy, so entries added to it later are
     * what the base dialog reads.
     */
    var rewards: MutableList<RewardDialogBean> = mutableListOf()

    @JvmField
    val confirmText: String = StringUtils.getString(R.string.sure)

    override fun getTitle(): String {
        // Only type 1 has its own title; 0, 2, 3 and any other value share the else title.
        return StringUtils.getString(
            when (rewardType) {
                1 -> R.string.shouchong_biaoti_jiangli
                else -> R.string.caifu_shengji_gognxi
            }
        )
    }

    override fun getConfirmText(): String {
       return confirmText
    }

    override fun getContent(): String {
        // Types 1, 2 and 3 each map to their own message; 0 and any unlisted value fall to the
        // else string.
        return StringUtils.getString(
            when (rewardType) {
                1 -> R.string.shouchong_libao_jiangli
                2 -> R.string.limit_giftpack_succ_task
                3 -> R.string.limit_giftpack_succ_free
                else -> R.string.limit_giftpack_succ_pack
            }
        )
    }

    override fun getRewardList(): MutableList<RewardDialogBean> {
       return rewards
    }

    override fun onPrepareViews() {
        EventAgentWrapper.track("first_charge_reward_expo")
        // Posts FirstChargeEvent(0L, false) every time views are prepared, after the tracking
        // call.
        EventBusManager.getInstance().eventBus.post(FirstChargeEvent(0L, false))
    }
}
