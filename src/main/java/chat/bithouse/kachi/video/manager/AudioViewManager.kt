/*
 * Audio-call variant of the call screen views. bindCallView first runs the shared pre-answer setup
 * from BaseViewManager. It then hides the video mask and fills the audio background with a blurred
 * copy of the remote user's avatar. showMessage swaps the caller/receiver layout for the in-call
 * audio group and fills it from remoteUser.
 */
package chat.bithouse.kachi.video.manager

import android.text.TextUtils
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.baseui.kt.loadImage
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.ActivityVideoCallBinding
import chat.bithouse.kachi.video.VideoCallActivity
import coil.Coil
import coil.request.ImageRequest
import com.commit451.coiltransformations.BlurTransformation

class AudioViewManager(binding: ActivityVideoCallBinding?, activity: VideoCallActivity) :
    BaseViewManager(binding, activity) {

    override fun bindCallView(callType: Int, bean: UserCostBean?, flag: Boolean) {
        super.bindCallView(callType, bean, flag)
        // The base bindCallView has already returned on a null binding, so this only skips the
        // audio-specific steps.
        val binding = binding ?: return
        binding.vMask.visibility = View.GONE
        // With no remoteUser, the audio icon, masks and background keep their previous visibility.
        remoteUser?.apply {
            binding.ivAudioCallingRemoteIcon.visibility = View.VISIBLE
            binding.vAudioMask.visibility = View.VISIBLE
            binding.vAudioBg.visibility = View.VISIBLE
            val imageView = binding.ivAudioCallingRemoteIcon
            val loader = Coil.imageLoader(imageView.context)
            // The avatar is loaded through Coil with a BlurTransformation and enqueued, so it
            // appears asynchronously in ivAudioCallingRemoteIcon.
            val request = ImageRequest.Builder(imageView.context)
                .data(avatar)
                .target(imageView)
                .transformations(BlurTransformation(binding.ivAudioCallingRemoteIcon.context))
                .build()
            loader.enqueue(request)
        }
        // Shown whether or not remoteUser is set.
        binding.tvWaitResponse.visibility = View.VISIBLE
    }

    /**
     * data is read only for the hang-up flag; a null data leaves the close button visible.
     */
    override fun showMessage(data: VideoMessageData?) {
        binding?.run {
            //隐藏呼入/呼出布局
            groupCall.visibility = View.INVISIBLE
            groupReceiveBt.visibility = View.INVISIBLE
            ivCallCancel.visibility = View.INVISIBLE

            groupAudioCalling.visibility = View.VISIBLE

            //隐藏其他
            userSex.visibility = View.INVISIBLE
            ivVerification.visibility = View.INVISIBLE
            tvLocation.visibility = View.INVISIBLE
            tvChargeDescription.visibility = View.INVISIBLE
            tvWaitResponseFlipper.visibility = View.GONE
            tvWaitResponse.visibility = View.GONE

            // 禁止挂断时，隐藏关闭按钮
            ivAudioCallingClose.visibility = if (data?.isNotAllowHangup() == true) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            remoteUser?.apply {
                ivAudioCallingUserIcon.loadImage(avatar)
                tvAudioCallingUserName.text = nickname
                ivAudioCallingVerification.visibility =
                    if (isVerified) View.VISIBLE else View.GONE
                userAudioCallingSex.setSex(if (isMale) SexView.Sex.Male else SexView.Sex.Female)
                userAudioCallingSex.setAge(age.toString())
                tvAudioCallingLocation.visibility =
                    if (TextUtils.isEmpty(city)) View.GONE else View.VISIBLE
                // The location icon copies the text's visibility, so an empty city hides both.
                ivAudioCallingLocation.visibility = tvAudioCallingLocation.visibility
                tvAudioCallingLocation.text = city

                // The call timer label restarts at 00:00:00 each time the message is shown.
                tvAudioCallingTime.text =
                    activity.getString(R.string.tonghhua_shijian_wenan) + " 00:00:00"

                // The charge-after note is hidden when the remote user is male and shown
                // otherwise.
                tvAudioChargeAfter.visibility = if (isMale) View.GONE else View.VISIBLE
            }
        }
    }
}
