/*
 * Shows the free chat card balance as a Style3 dialog and records analytics around it. The show
 * function logs an exposure event, builds the card content from the total and wires two callbacks.
 * The secondary button logs a click and starts the first-charge balance request. The help control
 * opens the chat card FAQ web page. The FragmentManager extension forwards to the same function,
 * with itself as the manager.
 */
package chat.bithouse.kachi.biz.im.dialog

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.payment.FirstChargeManager
import java.util.Objects
import unnamed.MiscHelpers

/**
 * 显示免费聊天卡余额弹框
 *
 * @param total 总卡数量
 */
fun showStyle3ChatCardBalanceDialog(
    supportFm: FragmentManager,
    fragmentActivity: FragmentActivity,
    total: Int
): Style3DialogFragment {
    // 统计：弹窗曝光
    EventAgentWrapper.onEvent("chat_card_describe_expo")
    
    // The purchase request uses fragmentActivity's supportFragmentManager rather than supportFm,
    // with fixed arguments and the tag "Describe_goto"; no primary-button callback is set here.
    return Style3DialogFragment.show(
        manager = supportFm,
        type = Style3DialogType.CHAT_CARD_BALANCE,
        data = buildChatCardData(total),
        callbacks = Style3DialogCallbacks(
            onSecondaryClick = {
                // 统计：点击去购买按钮
                EventAgentWrapper.onEvent("chat_card_describe_tip_click")
                FirstChargeManager.requestFirstChargeBalance(
                    4,
                    0,
                    "",
                    "",
                    fragmentActivity.supportFragmentManager,
                    0,
                    "Describe_goto"
                )
            },
            onHelpClick = {
                MiscHelpers.openH5Url(R.string.h5_chat_card_faq_url, emptyArray<Any>(), null)
            }
        )
    )
}

/**
 * 构建免费聊天卡数据
 */
fun buildChatCardData(total: Int): Style3DialogData {
    // The total fills the title once and both description placeholders as text, so a total of 3
    // yields "3" twice; requireNonNull throws if either the title or the description string comes
    // back null, while the button texts are passed through unchecked.
    return Style3DialogData(
        imageRes = R.drawable.biz_im_icon_chat_card_free_logo,
        title = Objects.requireNonNull(
            StringUtils.getString(R.string.liaotianka_shuliang_wenan, total)
        ),
        description = Objects.requireNonNull(
            StringUtils.getString(
                R.string.chat_shuoming_content,
                total.toString(),
                total.toString()
            )
        ),
        primaryText = StringUtils.getString(R.string.liaotianka_jixu_liaotian),
        secondaryText = StringUtils.getString(R.string.chat_card_anniu2),
        showHelp = true
    )
}

/**
 * The free chat card balance dialog, shown on this fragment manager.
 */
fun FragmentManager.showChatCardBalanceDialog(activity: FragmentActivity, total: Int): Style3DialogFragment =
    showStyle3ChatCardBalanceDialog(this, activity, total)
