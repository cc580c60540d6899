/*
 * Shared base for the call screen's view managers. It holds the optional binding, the
 * VideoCallActivity, and the remoteUser and cachedUser fields that callers set. bindCallView draws
 * the pre-answer screen from remoteUser and the cost bean. Subclasses extend it and must provide
 * showMessage for the in-call screen, while reset and release are empty hooks for them to
 * override.
 */
package chat.bithouse.kachi.video.manager

import android.text.TextUtils
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.baseui.kt.loadImage
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.ActivityVideoCallBinding
import chat.bithouse.kachi.video.VideoCallActivity

abstract class BaseViewManager(val binding: ActivityVideoCallBinding?, val activity: VideoCallActivity) {

    /*
    对端
    i -> 呼入展示对方信息
    o -> 呼出展示对方信息
     */
    var remoteUser: BizUserInfo? = null

    var cachedUser: BizUserInfo? = null

    open fun reset() {
    }

    open fun release() {
    }

    /**
     * Every UI step depends on binding, so a null binding makes the whole call a no-op.
     */
    open fun bindCallView(callType: Int, bean: UserCostBean?, flag: Boolean) {
        binding ?: return
        binding.run {
            groupCall.visibility = View.VISIBLE
            groupCalling.visibility = View.INVISIBLE
            val isIncomingCall = VideoCallActivity.isIncomingCall(callType)
            // For an incoming-type call, the receive buttons are hidden and the cancel button is
            // shown. Otherwise the receive buttons are shown and the waiting text is chosen.
            if (isIncomingCall) {
                groupReceiveBt.visibility = View.GONE
                ivCallCancel.visibility = View.VISIBLE
                tvWaitResponse.text = StringUtils.getString(R.string.shiping_boda_dengdai)
            } else {
                groupReceiveBt.visibility = View.VISIBLE
                ivCallCancel.visibility = View.GONE
                val defaultAwait = if (VideoCallActivity.isAudioCall(callType)) {
                    StringUtils.getString(R.string.yuying_nvsheng_jieting1)
                } else {
                    StringUtils.getString(R.string.shiping_jieting_dengdai)
                }
                // A null bean, a missing invitationTip or empty localized text all fall back to
                // the default. Audio calls default to the voice string and video calls to the
                // video string.
                val waitingTip = bean?.invitationTip?.languages?.getLocalizedText()
                    ?: ""
                tvWaitResponse.text = if (TextUtils.isEmpty(waitingTip)) {
                    defaultAwait
                } else {
                    waitingTip
                }
            }
            // These are hidden first and only revealed again inside the remoteUser block, so a
            // null remoteUser leaves them all hidden.
            userSex.visibility = View.INVISIBLE
            ivVerification.visibility = View.INVISIBLE
            tvLocation.visibility = View.INVISIBLE
            tvChargeDescription.visibility = View.INVISIBLE
            ivCallingClose.visibility = View.INVISIBLE
            remoteUser.toString()
            remoteUser?.apply {
                ivUserIcon.loadImage(avatar)
                tvUserName.text = nickname
                ivVerification.visibility = if (isVerified) View.VISIBLE else View.GONE
                userSex.visibility = View.VISIBLE
                userSex.setSex(if (isMale) SexView.Sex.Male else SexView.Sex.Female)
                userSex.setAge(age.toString())
                tvLocation.visibility =
                    if (TextUtils.isEmpty(city)) View.GONE else View.VISIBLE
                tvLocation.text = city

                tvChargeDescription.visibility = View.VISIBLE
                // With a null bean, the charge description stays visible with its previous text.
                bean ?: return

                tvChargeDescription?.text =
                    bean.amountTip?.languages?.getLocalizedText() ?: ""
                // Example: a bean with cost 0, or a noble user, hides the description even though
                // it was just made visible.
                tvChargeDescription?.visibility =
                    if (AppConfig.isNobleUser() || bean.cost == 0) View.GONE else View.VISIBLE

            }
        }
    }


    abstract fun showMessage(data: VideoMessageData?)
}
