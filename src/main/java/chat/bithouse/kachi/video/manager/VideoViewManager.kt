/*
 * Sets which views show on the call screen, and what they contain, for each stage of a call.
 * bindCallView runs the base binding first. Unless the call is renewed, it shows the
 * blurred-avatar overlay through release. For male users in a callback call, or a matched call
 * with status 1, it fills a profile card for the remote user; otherwise it shows waiting text.
 * showMessage switches to the in-call layout and fills the top bar. reset hides the three overlay
 * views and release shows them again; binding, remoteUser and cachedUser come from
 * BaseViewManager.
 */
package chat.bithouse.kachi.video.manager

import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.baseui.kt.getLargeResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.getSmallResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.ActivityVideoCallBinding
import chat.bithouse.kachi.video.VideoCallActivity
import coil.Coil
import coil.request.ImageRequest
import com.commit451.coiltransformations.BlurTransformation
import kotlinx.coroutines.delay

internal class VideoViewManager(binding: ActivityVideoCallBinding, activity: VideoCallActivity) :
    BaseViewManager(binding, activity) {

    override fun bindCallView(
        callStatus: Int,
        costInfo: UserCostBean?,
        isRenew: Boolean
    ) {
        // The base binding runs first, so the changes below override it; a null binding ends the
        // method with nothing changed.
        super.bindCallView(callStatus, costInfo, isRenew)
        val binding = this.binding ?: return
        // On a fresh bind, release shows the audio overlay and loads the blurred avatar; a renewed
        // bind keeps the current overlay state.
        if (!isRenew) {
            release()
        }
        // ui微调
        if (BizUtils.isMale()) {
            // Male users always get all three calling controls here; the female layout, with the
            // camera hidden, is set only in showMessage.
            binding.ivCallingSound.isVisible = true
            binding.tvCallingSoundText.isVisible = true
            binding.ivCallingCamera.isVisible = true
            binding.tvCallingCameraText.isVisible = true
            binding.ivCallingVideo.isVisible = true
            binding.tvCallingVideoText.isVisible = true
        }
        // With no remoteUser, nothing below runs, so neither the profile card nor tvWaitResponse
        // is made visible.
        val remoteUser = this.remoteUser ?: return
        // A null costInfo counts as not matched.
        val isMatched = costInfo?.checkIsMatchCall() ?: false
        // Example: a male user on a matched call with callStatus 1 gets the profile card, while a
        // female user always takes the else branch and sees tvWaitResponse.
        if ((VideoCallActivity.isCallbackCall(callStatus) ||
                    (isMatched && callStatus == 1))
            && BizUtils.isMale()
        ) {
            binding.includeUserInfo.root.isVisible = true
            binding.ivDescriptionArrow.isVisible = true
            binding.tvChargeDescription.setBackgroundResource(
                R.drawable.round24_1aaab7c4
            )
            binding.userSex.isInvisible = true
            binding.ivVerification.isInvisible = true
            binding.tvLocation.isVisible = true
            binding.ivUserIcon.isInvisible = true
            binding.tvUserName.isInvisible = true
            binding.tvWaitResponse.isInvisible = true
            // The pager list holds the avatar first, unless info is hidden, then one entry per
            // photo-wall item; an item with no image still adds an empty string.
            val images = mutableListOf<String>()
            // For users with hidden info, the avatar is left out of the pager and flexContainer is
            // hidden.
            if (!remoteUser.isHideInfo()) {
                images += remoteUser.avatar.orEmpty()
            } else {
                // 隐私用户
                binding.includeUserInfo.flexContainer.isGone = true
            }
            remoteUser.photo_wall?.forEach {
                images += it.getImage()?.getLargeResizedUrl().orEmpty()
            }

            binding.includeUserInfo.vpPhoto.setDotOnRight(dpToPxInt(12))
            binding.includeUserInfo.vpPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP)
            // 设置小圆点选中时的样式
            binding.includeUserInfo.vpPhoto.setDotDrawableId(R.drawable.bg_user_details_dot)
            // Dot position, scale type and dot drawable are set before the data is passed in.
            binding.includeUserInfo.vpPhoto.setData(images)
            // The card avatar loads even for users with hidden info; only the pager leaves it out.
            binding.includeUserInfo.ivCallAvatar.loadWithDefaults(remoteUser.avatar)
            binding.includeUserInfo.tvCallName.text = remoteUser.nickname
            binding.includeUserInfo.ivCallReal.isVisible = remoteUser.isVerified()
            binding.includeUserInfo.sexViewCall.setSex(
                if (remoteUser.isMale())
                    SexView.Sex.Male
                else
                    SexView.Sex.Female
            )
            binding.includeUserInfo.sexViewCall.setAge(remoteUser.age.toString())
            // 财富
            if (!remoteUser.wealthLevelPic.isNullOrEmpty()) {
                binding.includeUserInfo.ivLevelWealth.isVisible = true
                val wealthView = binding.includeUserInfo.ivLevelWealth
                // The badge is loaded straight into the ImageView through Coil's shared loader,
                // with no placeholder.
                Coil.imageLoader(wealthView.context).enqueue(
                    ImageRequest.Builder(wealthView.context)
                        .data(remoteUser.wealthLevelPic)
                        .target(wealthView)
                        .build()
                )
            }
            // 魅力
            if (!remoteUser.charmLevelPic.isNullOrEmpty()) {
                binding.includeUserInfo.ivLevelCharm.isVisible = true
                val charmView = binding.includeUserInfo.ivLevelCharm
                Coil.imageLoader(charmView.context).enqueue(
                    ImageRequest.Builder(charmView.context)
                        .data(remoteUser.charmLevelPic)
                        .target(charmView)
                        .build()
                )
            }
        } else {
            // This covers every case outside the male callback or matched-status-1 case.
            binding.tvWaitResponse.isVisible = true
        }
    }

    override fun showMessage(msg: VideoMessageData?) {
        val binding = this.binding ?: return
        // The pre-call groups and the cancel button are hidden so that only the calling group
        // stays on screen.
        binding.groupCall.isInvisible = true
        binding.groupReceiveBt.isInvisible = true
        binding.ivCallCancel.isInvisible = true

        binding.groupCalling.isVisible = true
        binding.userSex.isInvisible = true
        binding.ivVerification.isInvisible = true
        binding.tvLocation.isInvisible = true
        binding.tvChargeDescription.isInvisible = true
        binding.ivAudioCallingRemoteIcon.isGone = true
        binding.vAudioMask.isGone = true
        binding.vAudioBg.isGone = true
        binding.tvWaitResponseFlipper.isGone = true
        binding.tvWaitResponse.isGone = true
        // The profile card and the waiting texts from bindCallView are hidden once the call is
        // under way.
        binding.includeUserInfo.root.isGone = true
        // The close button is hidden only when msg exists and forbids hangup; a null msg leaves it
        // visible.
        binding.ivCallingClose.isInvisible = msg?.isNotAllowHangup() == true
        binding.vRootClick.isVisible = true

        if (BizUtils.isMale()) {
            binding.ivCallingSound.isVisible = true
            binding.tvCallingSoundText.isVisible = true
            binding.ivCallingCamera.isVisible = true
            binding.tvCallingCameraText.isVisible = true
            binding.ivCallingVideo.isVisible = true
            binding.tvCallingVideoText.isVisible = true
        } else {
            binding.ivCallingSound.isVisible = true
            binding.tvCallingSoundText.isVisible = true
            binding.ivCallingCamera.isGone = true
            binding.tvCallingCameraText.isGone = true
            binding.spaceCamera10.isVisible = true
            binding.ivCallingVideo.isVisible = true
            binding.tvCallingVideoText.isVisible = true
        }

        // Any null step in the tip chain gives an empty string, which hides the tip view below.
        val tips = msg?.getCallTip()?.getLanguages()?.getLocalizedText().orEmpty()
        if (tips.isNotBlank()) {
            // The tip shows for 5000 ms and is then hidden, inside a coroutine tied to the
            // activity's lifecycle owner; if no owner is found, the tip is never shown.
            activity.findLifecycleOwner()?.launch({
                binding.tvNoRecordTips.isVisible = true
                binding.tvNoRecordTips.text = tips
                delay(5000L)
                binding.tvNoRecordTips.isVisible = false
            }, null)
        } else {
            binding.tvNoRecordTips.isVisible = false
        }

        // The top bar is filled only when remoteUser is set; otherwise it keeps its earlier
        // content.
        remoteUser?.let { remote ->
            // 顶部栏的用户头像
            binding.ivCallingUserIcon.loadWithDefaults(remote.avatar.getSmallResizedUrl())
            binding.tvCallingUserName.text = remote.nickname
            binding.ivCallingVerification.isGone = !remote.isVerified()
            binding.callingUserSex.setSex(
                if (remote.isMale())
                    SexView.Sex.Male
                else
                    SexView.Sex.Female
            )
            binding.callingUserSex.setAge(remote.age.toString())
            // The location icon and text are hidden together when city is null or empty.
            binding.ivCallingLocation.isGone = remote.city.isNullOrEmpty()
            binding.tvCallingLocation.isGone = remote.city.isNullOrEmpty()
            binding.tvCallingLocation.text = remote.city
            // The follow button is hidden for users who are already followed.
            binding.ivCallingAddFollow.isGone = remote.followed
            // 通话时间
            binding.tvCallingTime.text = activity.getString(R.string.tonghhua_shijian_wenan) + " 00:00:00"
            // 是否计费
            binding.tvChargeAfter.isGone = remote.isMale()
        }
    }

    /**
     * This reverses release by hiding the three overlay views; the loaded image stays in the view.
     */
    override fun reset() {
        val binding = this.binding ?: return
        binding.ivAudioCallingRemoteIcon.isGone = true
        binding.vAudioMask.isGone = true
        binding.vAudioBg.isGone = true
    }

    /**
     * Shows the three overlay views; bindCallView calls this on each bind that is not a renewal.
     */
    override fun release() {
        val binding = this.binding ?: return
        binding.ivAudioCallingRemoteIcon.isVisible = true
        binding.vAudioMask.isVisible = true
        binding.vAudioBg.isVisible = true
        // With no cachedUser, no request is made, and the overlay keeps whatever image it already
        // had.
        cachedUser?.let { user ->
            val remoteIcon = binding.ivAudioCallingRemoteIcon
            // The avatar is loaded through Coil with a BlurTransformation built from the view's
            // context and its default settings.
            Coil.imageLoader(remoteIcon.context).enqueue(
                ImageRequest.Builder(remoteIcon.context)
                    .data(user.avatar)
                    .target(remoteIcon)
                    .transformations(
                        BlurTransformation(
                            binding.ivAudioCallingRemoteIcon.context
                        )
                    )
                    .build()
            )
        }
    }
}
