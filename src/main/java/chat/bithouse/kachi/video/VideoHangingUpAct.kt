/*
 * Transparent activity that shows the hang-up reason dialog over the call screen. It reads cancel
 * reasons from its intent and borrows the VideoCallVM owned by the most recent VideoCallActivity.
 * On confirm it finishes itself and forwards the chosen type and input to that ViewModel as
 * ConfirmHangUpWithReason. Dismissing the dialog only finishes it.
 */
package chat.bithouse.kachi.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.video.bean.VideoCallIntent
import chat.bithouse.kachi.video.dialog.VideoHangingUpDialog
import chat.bithouse.kachi.video.vm.HangingUpInfo
import chat.bithouse.kachi.video.vm.VideoCallVM
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar

class VideoHangingUpAct : BizBaseActivity() {

    internal var viewModel: VideoCallVM? = null


    override fun setStatusBarColorResource(res: Int) {
    }

    override fun initImmersionBar() {

        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero enter and exit animations, so the overlay appears with no transition over the call.
        overridePendingTransition(0, 0)

        setContentView(R.layout.activity_video_call_hanging_up)


        // 设置透明背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val title = intent.getStringExtra("key_title")
        // A missing extra yields an empty list instead of null.
        val cancelReasons: List<VideoMessageData.CancelReasonItem> =
            intent.getParcelableArrayListExtra<VideoMessageData.CancelReasonItem>("key_reasons_list")
                ?: emptyList()

        val activity = ActivityUtils.getActivityList()
            .findLast {
                it is VideoCallActivity
            }

        if (activity != null && activity is VideoCallActivity) {
            // With the call activity as owner, the provider returns that activity's existing
            // ViewModel, so the reason reaches the live call. If no call activity is found,
            // viewModel stays null and confirming only closes this screen.
            viewModel = ViewModelProvider(activity)
                .get(VideoCallVM::class.java)
        }


        // 显示 Dialog（带类型选择）
        val dialog = VideoHangingUpDialog().apply {
            this.cancelReasons = cancelReasons

            this.onclickHangUp = { type, input ->
                dismissSafely()
                finish()
                viewModel?.apply {
                    val info = HangingUpInfo()
                    info.type = type
                    info.input = input

                    handleIntent(
                        VideoCallIntent.ConfirmHangUpWithReason(
                            reason = info
                        )
                    )
                }

            }

            this.onClickDismiss = {
                finish()
            }
        }
        dialog.showSafely(supportFragmentManager, "VideoHangingUpDialog")
    }

}
