/*
 * Shared binding for message rows that show send progress, failure and read state. After the
 * parent's setModel, it maps sendStatus to the progress bar, the failure icon and the read icon,
 * then branches on that status. For failed sends it reacts to certain error codes by opening a
 * dialog or calling a callback hook, guarded so each fires once. For sent messages it parses the
 * message's cloud custom JSON to choose the read icon and to show deduction details. setMessage is
 * a lighter path that only records boundMessage and refreshes the read icon.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.dialog.verification.VerificationDialog
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.payment.FirstChargeManager

import com.blankj.utilcode.util.SizeUtils

/**
 * The status views in init are assigned to the parent's nullable fields, so a layout that lacks
 * them skips those updates.
 */
abstract class ChatRightHolder<T : XMessage>(view: View) : ChatContentHolder<T>(view) {

    /**
     * These four views are cast without null checks, so every layout a subclass uses must contain
     * them or construction throws.
     */
    private val cloudDataLayout = findView(R.id.cloudDataLL) as LinearLayout
    private val diamondText = findView(R.id.diamondTV) as TextView
    private val coinsBackTips = findView(R.id.coinsBackTipsTV) as TextView
    private val errorText = findView(R.id.errorTV) as TextView

    init {
        // 已读标识
        secondaryIcon = findView(R.id.readIV) as ImageView?
        // 加载圈
        progressBar = findView(R.id.probar_sending) as ProgressBar?
        statusIcon = findView(R.id.img_chat_sendfail) as ImageView?

    }

    /**
     * This flag belongs to the holder, not the message, and nothing here resets it. Once the
     * 120006 request is made, this holder will not make it again, even after it is rebound to
     * another message.
     */
    private var alreadyShownIntimacy = false

    @SuppressLint("SetTextI18n")
    override fun setModel(message: T?, position: Int) {
        // The parent binding runs first; a null message then leaves everything below untouched.
        super.setModel(message, position)
        if (message == null) {
            return
        }
        // The three indicators depend on sendStatus and exclusive values of it; for example,
        // status 2 with isNeedReadReceipt false shows none of them.
        progressBar?.setVisible(message.sendStatus == 1) // 发送中
        statusIcon?.setVisible(message.sendStatus == 3) // 发送失败
        secondaryIcon?.setVisible(
            message.sendStatus == 2 && message.isNeedReadReceipt
        ) // 发送成功 这个是转换标识 会显示 已读或未读
        // 默认都隐藏
        cloudDataLayout.setVisible(false)
        diamondText.setVisible(false)
        errorText.setVisible(false)
        coinsBackTips.setVisible(false)
        when (message.sendStatus) {
            3 -> {
                // 利用消息上的 isRecalled、isTop、isEdited 标记做限制，防止 onBindViewHolder 多次调用时重复弹出
                when (message.errorCode) {
                    120006 -> {
                        // Returning here ends setModel, which skips nothing since no step follows
                        // the outer when.
                        if (this.callback?.getActivity() == null || alreadyShownIntimacy) return
                        alreadyShownIntimacy = true
                        this.callback?.also {
                            // Missing intimacy or friend info falls back to 0 or empty strings
                            // rather than skipping the request. The !! below relies on the
                            // activity check just above.
                            val intimacy = it.getIntimacyInfo()?.intimacy ?: 0
                            val avatar = it.getFriendInfo()?.avatarUrl ?: ""
                            val name = it.getFriendInfo()?.nickname ?: ""
                            // 弹出首充弹窗
                            FirstChargeManager.requestFirstChargeBalance(
                                type = 1,
                                intimacy = intimacy,
                                avatar = avatar,
                                videoTips = name,
                                fm = it.getActivity()!!.supportFragmentManager
                            )
                        }
                    }
                    120007 -> {
                        if (message.isRecalled) return
                        // 强制人脸认证弹窗
                        val activity = this.callback?.getActivity() ?: return
                        val dialog = VerificationDialog().apply {
                            content = StringUtils.getString(R.string.renzheng_tanchuang_siliao)
                            expFrom = "1"
                        }
                        dialog.show(activity.supportFragmentManager, "VerificationDialog")
                        message.isRecalled = true
                    }
                    120009 -> {
                        // These two codes only delegate to callback hooks. Each flag is set even
                        // when callback is null, so each hook is attempted at most once per
                        // message.
                        if (message.isTop) return
                        this.callback?.onMediaTap()
                        message.isTop = true
                    }
                    120012 -> {
                        if (message.isEdited) return
                        this.callback?.onAvatarTap()
                        message.isEdited = true

                    }
                }
            }
            2 -> {
                // Starts from isPeerRead; the cloud data below can only switch this to the read
                // icon, never back to unread.
                secondaryIcon?.setImageResource(if (message.isPeerRead) R.drawable.biz_im_msg_read else R.drawable.biz_im_msg_unread)
                // A null cloudCustomData becomes empty and skips parsing; a null result from
                // fromJson also skips everything below.
                val cloudData = message.timMessage.cloudCustomData ?: ""
                if (cloudData.isNotEmpty()) {
                    val data =
                        JSONUtils.fromJson(CloudCustomData::class.java, cloudData)
                    if (data != null) {
                        if (data.readReceipt == 1) {
                            // 已经读状态展示 小眼睛图标
                            secondaryIcon?.setImageResource(
                                R.drawable.biz_im_msg_read
                            )
                        }
                        // Deduction UI is skipped for noble users and for type 524 messages.
                        if (!AppConfig.isNobleUser() && message.type != 524) {
                            // 非贵族才展示钻石信息
                            data.deductionInfo?.also {
                                // The layout becomes visible whenever deductionInfo exists, even
                                // if neither child below is then shown.
                                cloudDataLayout.setVisible(true)
                                // Example: deductionStatus 3 with deductionSource 2 shows the
                                // coins-back tip; deductionSource 1 does not.
                                if (it.deductionStatus == 3
                                    && it.deductionSource != 1
                                ) {
                                    coinsBackTips.setVisible(true)
                                }
                                if (BizUtils.getUserGender() == "F") {
                                    // Applies only for user gender "F" and message types 501 or
                                    // 511. deductionStatus 2 selects the light icon and blue text;
                                    // any other status selects the normal icon and gray text.
                                    if (message.type == 501 || message.type == 511) {
                                        diamondText.setVisible(true)
                                        val drawable = itemView.context.getDrawable(
                                            if (it.deductionStatus == 2) R.drawable.biz_im_icon_diamond_light else R.drawable.biz_im_icon_diamond_normal
                                        )?.apply {
                                            // setCompoundDrawablesRelative draws with the
                                            // drawable's own bounds, so they are set here to 20dp
                                            // square.
                                            setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
                                        }
                                        diamondText.compoundDrawablePadding = SizeUtils.dp2px(4f)
                                        diamondText.setCompoundDrawablesRelative(drawable, null,null,null)
                                        diamondText.setTextColor(itemView.context.getColor(if (it.deductionStatus == 2) R.color.color_blue_57adff else R.color.color_gray_aab7c4))
                                        // For receiverDeductionInfo.nums of 5, this shows "+5".
                                        diamondText.text = "+" + it.receiverDeductionInfo.nums
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Unlike setModel, this touches only boundMessage and the read icon. A null message leaves the
     * icon as it was.
     */
    final override fun setMessage(message: XMessage?) {
        this.boundMessage = message
        this.boundMessage?.also {
            secondaryIcon?.setImageResource(if (it.isPeerRead == true) R.drawable.biz_im_msg_read else R.drawable.biz_im_msg_unread)
        }
    }
}
