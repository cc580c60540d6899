/*
 * Runs a deferred task that asks FirstChargeManager for the first-charge balance offer on the top
 * activity. It passes the user's avatar and the signature, or a default text that depends on the
 * call type. The secondary constructor builds the task with mode 3 from a user and a call code.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.payment.FirstChargeManager
import chat.bithouse.kachi.video.VideoCallActivity
import com.blankj.utilcode.util.ActivityUtils

/**
 * 按 mode 执行不同任务的 Runnable。
 *  mode 0：通知 CameraCaptureCallback
 *  mode 1：OnlineRollingDigitView 滚动到指定数字
 *  mode 2：token 未变化时通知 RoomAnimSurfaceUiOverlayController
 *  mode 3：显示首充弹窗
 */
class TaskRunnable(val ctx: Any?, val arg: Int, val mode: Byte) :
    Runnable {

    // mode 3：构造器
    constructor(audioCall: BizUserInfo?, callCode: Int, activity: VideoCallActivity) :
        this(audioCall, callCode, 3.toByte())

    override fun run() {
        // The when has only an else branch, so every mode takes this path, and ctx must be a
        // BizUserInfo or null or the cast throws ClassCastException.
        when (mode.toInt()) {
            else -> {
                val info = ctx as BizUserInfo?
                val activity: Activity? = ActivityUtils.getTopActivity()
                // 签名为空白时按通话类型使用默认文案
                val signature: String = info?.signature?.takeIf { !it.isBlank() }
                    ?: if (VideoCallActivity.isAudioCall(arg)) {
                        StringUtils.getString(R.string.yuyin_jinbi_buzu)
                    } else {
                        StringUtils.getString(R.string.shiping_chognzh_shiping)
                    }
                // With no top activity, nothing is requested and the task ends silently.
                if (activity != null) {
                    val avatar = info?.avatar ?: ""
                    // The cast throws ClassCastException if the top activity is not a
                    // FragmentActivity.
                    val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
                    FirstChargeManager.requestFirstChargeBalance(
                        3, 0, avatar, signature, supportFragmentManager,
                        VideoCallActivity.mapCallCode(arg)
                    )
                }
            }
        }
    }
}
