/*
 * A reward dialog whose texts, reward list, jump target and analytics key are set as properties
 * before it is shown. The base dialog reads them through the overridden getters. When the dialog
 * appears, it logs an exposure event. It also wires a tip that logs a click, closes the dialog and
 * dispatches to jumpUrl. The FAQ icon opens a FAQ page chosen by locale.
 */
package chat.bithouse.kachi.main.dialog

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClick
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.dismissDialog
import chat.bithouse.kachi.biz.baseui.dialog.reward.BaseRewardDialog
import chat.bithouse.kachi.biz.baseui.dialog.reward.RewardDialogBean
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

class ChatCardRewardDialog : BaseRewardDialog() {

    var titleText: CharSequence = ""
    var subtitleText: CharSequence = ""
    var description: CharSequence = ""
    @JvmField
    var rewardList: List<RewardDialogBean> = emptyList()
    var tipsText: CharSequence = ""
    var jumpUrl: String = ""
    /**
     * Prefix for analytics event names; "_expo" and "_tip_click" are appended to it, so an empty
     * key sends the bare suffixes.
     */
    var eventKey: String = ""

    override fun getContent(): String {
        return description.toString()
    }

    override fun getTitle(): String {
        return titleText.toString()
    }

    override fun getRewardList(): List<RewardDialogBean> {
        return rewardList
    }

    override fun onPrepareViews() {
        // Without a binding, nothing is logged or wired.
        val binding = getBinding() ?: return

        EventAgentWrapper.onEvent(eventKey + "_expo")
        binding.tvTipsClick.text = tipsText
        // A blank tip is hidden, so its click handler can only fire when tip text exists.
        binding.tvTipsClick.setVisible(!tipsText.isBlank())
        binding.tvTipsClick.setSingleClick {
            EventAgentWrapper.onEvent(eventKey + "_tip_click")
            // The dialog is dismissed first, then jumpUrl is dispatched with a null context.
            dismissDialog()
            GlobalDispatchManager.dispatchUri(null, jumpUrl)
        }
        binding.faqIV.visibility = View.VISIBLE
        binding.faqIV.setSingleClick {
            val faqUrl =
                if (BizUtils.isAltLocale()) StringUtils.getString(R.string.faq_url_alt) else StringUtils.getString(R.string.faq_url)
            // Here the FAQ page is opened before the dialog is dismissed.
            JumpUtils.H5Inner.forDart(faqUrl).show()
            dismissDialog()
        }
    }
}
