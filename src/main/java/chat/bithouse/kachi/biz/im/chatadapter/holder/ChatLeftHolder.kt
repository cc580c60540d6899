/*
 * Base class for incoming-message holders that adds a diamond reward badge under the content.
 * setModel runs the parent binding, then hides the cloudDataLL panel and the diamond text. It
 * shows them again only when the message's cloudCustomData JSON carries deductionInfo. Both views
 * are looked up once with findView when the holder is built. ChatLeftEmojiHolder,
 * ChatLeftGiftHolder and ChatLeftGuildInviteHolder call super.setModel before their own binding,
 * so the badge is reset on every bind.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.SizeUtils

abstract class ChatLeftHolder<T : XMessage>(itemView: View) : ChatContentHolder<T>(itemView) {

    init {
        // Registers itemView for click tracking when the holder is built, before the property
        // initializers below run.
        TrackInstrument.trackViewOnClick(javaClass, itemView)
    }

    val cloudDataLayout: LinearLayout = findView(R.id.cloudDataLL) as LinearLayout
    val diamondText: TextView = findView(R.id.diamondTV) as TextView

    override fun setModel(model: T?, position: Int) {
        super.setModel(model, position)
        if (model == null) return
        val customData = model.timMessage.cloudCustomData ?: ""
        cloudDataLayout.setVisible(false)
        diamondText.setVisible(false)
        // Message type 524, empty cloudCustomData or a noble user skips the badge, so both views
        // stay hidden.
        if (model.type != 524 && customData.isNotEmpty() && !AppConfig.isNobleUser()) {
            val cloudCustomData = JSONUtils.fromJson(CloudCustomData::class.java, customData)
            val deductionInfo = cloudCustomData?.deductionInfo
            if (deductionInfo != null) {
                // The panel shows whenever deductionInfo exists, even when the diamond text stays
                // hidden because of the type or gender rule below.
                cloudDataLayout.setVisible(true)
                if (deductionInfo.receiverDeductionInfo.deductionType == "diamond") {
                    // Message types 501 and 511 only show the diamond reward to female users
                    if (BizUtils.getUserGender() == "F" || (model.type != 501 && model.type != 511)) {
                        diamondText.setVisible(true)
                        // deductionStatus 2 picks the light icon and blue text, and any other
                        // status picks the normal icon and gray text. The bounds are set to 20dp
                        // square because setCompoundDrawablesRelative uses the drawable's own
                        // bounds.
                        val drawable = itemView.context.getDrawable(if (deductionInfo.deductionStatus == 2) R.drawable.biz_im_icon_diamond_light else R.drawable.biz_im_icon_diamond_normal)
                        drawable?.setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
                        diamondText.compoundDrawablePadding = SizeUtils.dp2px(4f)
                        diamondText.setCompoundDrawablesRelative(drawable, null, null, null)
                        diamondText.setTextColor(itemView.context.getColor(if (deductionInfo.deductionStatus == 2) R.color.color_blue_57adff else R.color.color_gray_aab7c4))
                        // For example, nums 15 shows as "+15".
                        diamondText.text = "+${deductionInfo.receiverDeductionInfo.nums}"
                    }
                }
            }
        }
    }
}
