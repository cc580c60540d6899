/*
 * Gates navigation to the video call route, and lets every other path straight through. For the
 * call path it closes the floating call window, then rejects the route while the background
 * service runs, on a repeat within 600 ms, when a VideoCallActivity is already on top, or when the
 * socket is down. For incoming-type calls it asks the server whether the call is allowed, then
 * either interrupts with a dialog or toast, or posts a permission check. Other call types continue
 * at once.
 */
package chat.bithouse.kachi.video.interceptor

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.BizVideoEnableInfo
import chat.bithouse.kachi.biz.base.request.CheckVideoEnabledRequest
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.isBackgroundServiceRunning
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.FunctionForbiddenDialog
import chat.bithouse.kachi.biz.baseui.dialog.verification.VerificationDialog
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.video.VideoCallActivity
import chat.bithouse.kachi.video.service.CallFloatingWindow
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.ActivityUtils
import com.galbedex.widget.RLoadingDialog
import unnamed.MiscUtils

/**
 * 视频通话拦截器
 */
class VideoCallInterceptor : IInterceptor {

    /**
     * Time in milliseconds of the last open that passed the 600 ms check. It is updated only when
     * a request passes that check.
     */
    private var lastOpenTime = 0L
    /**
     * Main-looper handler, so the permission check posted from the server response runs on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun init(context: Context?) {

    }

    /**
     * The call route either ends in the final interrupt or returns early. Paths that start the
     * server check return and leave the callback to the request listener.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (postcard?.path == "/app/video/videoCall") {
            CallFloatingWindow.dismiss()
            // While the background service is running, the route is interrupted before the
            // double-open timestamp is touched.
            if (isBackgroundServiceRunning()) {
                callback?.onInterrupt(IllegalStateException("inBackground"))
                return
            }
            // Example: opens at 1000 and 1400 ms differ by 400, so the second is interrupted and
            // lastOpenTime stays 1000. A third at 1700 differs by 700 and is accepted. The
            // timestamp is stored even if a later check rejects the route.
            val open = System.currentTimeMillis()
            //防止快速点击导致多次跳转
            if (open - lastOpenTime < 600) {
                callback?.onInterrupt(IllegalStateException("double open"))
                return
            } else {
                lastOpenTime = open
            }
            // When a VideoCallActivity is already on top, nothing inside runs and the route falls
            // to the final interrupt.
            if (ActivityUtils.getTopActivity() !is VideoCallActivity) {
                val type = postcard.extras.getInt("key_call_type")
                // With the socket disconnected, the route shows a network toast and also ends in
                // the final interrupt.
                if (SocketManager.isConnected()) {
                    val intentType = postcard.extras.getInt("key_call_type")
                    // Only incoming-type calls go through the server check; any other call type
                    // continues at once.
                    if (VideoCallActivity.isIncomingCall(intentType)) {
                        val target =
                            postcard.extras.getString("key_target_user_id")
                        val source = postcard.extras.getString("key_video_source")
                        RLoadingDialog.show(ActivityUtils.getTopActivity(), false)
                        CheckVideoEnabledRequest().apply {
                            this.uid = target
                            this.source = source
                            // businessType is "3" for an audio call and "1" otherwise.
                            businessType = if (VideoCallActivity.isAudioCall(intentType)) "3" else "1"
                            this.listener = object : ModelRequestListener<BizVideoEnableInfo> {
                                // The route is interrupted before any UI is shown. Code 1109 shows
                                // the forbidden dialog only when the top activity is a
                                // FragmentActivity and the response carries forbiddenInfo. Any
                                // other code toasts the server message.
                                override fun onError(code: Int, message: String, info: BizInfo<*>) {
                                    RLoadingDialog.cancel()
                                    callback?.onInterrupt(IllegalStateException("video is no enable"))
                                    if (code == 1109) {
                                        (ActivityUtils.getTopActivity() as? FragmentActivity)?.let {
                                            val forbiddenInfo =
                                                (info.data as BizVideoEnableInfo?)?.forbiddenInfo
                                            if (forbiddenInfo != null) {
                                                val videoCall =
                                                    VideoCallActivity.isAudioCall(intentType)
                                                FunctionForbiddenDialog().apply {
                                                    this.forbiddenInfo = forbiddenInfo
                                                    // videoCall holds the audio-call result, so warnType
                                                    // is 5 for audio calls and 3 for video calls.
                                                    warnType = if (videoCall) 5 else 3
                                                }.showSafely(it.supportFragmentManager, null)
                                            }
                                        }
                                    } else {
                                        message.showToastMessage()
                                    }

                                }

                                // A null info.data or a false isEnableVideo() goes to the
                                // toast-and-interrupt branch. When enabled, a false
                                // checkIsVerified() leads to the permission check, and a true one
                                // interrupts and shows VerificationDialog.
                                override fun onData(info: BizInfo<*>) {
                                    RLoadingDialog.cancel()
                                    val videoEnableInfo = info.data as BizVideoEnableInfo?
                                    if (videoEnableInfo?.isEnableVideo() == true) {
                                        if (!videoEnableInfo.checkIsVerified()) {
                                            val isAudio = VideoCallActivity.isAudioCall(intentType)
                                            // Audio calls need only RECORD_AUDIO; video calls need
                                            // RECORD_AUDIO and CAMERA.
                                            val permissions = if (isAudio) {
                                                arrayOf(
                                                    Manifest.permission.RECORD_AUDIO
                                                )
                                            } else {
                                                arrayOf(
                                                    Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.CAMERA
                                                )
                                            }
                                            // The route is not answered here; the posted
                                            // PermissionCheckRunnable receives the callback and
                                            // postcard.
                                            handler.post(
                                                PermissionCheckRunnable(
                                                    permissions,
                                                    callback,
                                                    postcard
                                                )
                                            )
                                        } else {
                                            callback?.onInterrupt(IllegalStateException("video call need verification"))
                                            (ActivityUtils.getTopActivity() as? FragmentActivity)?.let {
                                                VerificationDialog().apply {
                                                    // The dialog text and expFrom both follow the call
                                                    // kind. Audio uses the voice string and "3"; video
                                                    // uses the video string and "2".
                                                    content = if (VideoCallActivity.isAudioCall(
                                                            intentType
                                                        )
                                                    ) {
                                                        StringUtils.getString(R.string.zhenren_renzheng_yuyin)
                                                    } else {
                                                        StringUtils.getString(R.string.renzheng_tanchuang_shiping)
                                                    }
                                                    expFrom =
                                                        if (VideoCallActivity.isAudioCall(intentType))
                                                            "3" else "2"
                                                }.show(
                                                    it.supportFragmentManager,
                                                    "VerificationDialog"
                                                )
                                            }
                                        }
                                    } else {
                                        val reason = videoEnableInfo?.reason ?: ""
                                        RLoadingDialog.cancel()
                                        reason.showToastMessage()
                                        callback?.onInterrupt(IllegalStateException("video is no enable"))
                                    }
                                }

                            }
                        }.execute()
                        // Returning here keeps the final interrupt from firing while the request
                        // is still pending.
                        return
                    } else {
                        callback?.onContinue(postcard)
                        return
                    }
                } else {
                    MiscUtils.showFormattedToast(R.string.wangluo_wu_toast)
                }
            }
            // Reached only when a VideoCallActivity is already on top or the socket is
            // disconnected.
            callback?.onInterrupt(IllegalStateException("video call interceptor"))
        } else {
            callback?.onContinue(postcard)
        }
    }
}
