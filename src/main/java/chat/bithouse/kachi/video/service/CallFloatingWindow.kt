/*
 * Keeps at most one floating incoming-call view on screen. show inflates the layout, fills it from
 * VideoMessageData, wires the answer and close buttons, and adds it to a window manager. dismiss
 * removes the view and clears that state. The two fields are shared by both methods: while binding
 * is set, show does nothing, so dismiss must run before another call can be shown. The window type
 * depends on overlay permission: a system overlay when it is granted, otherwise a panel on the
 * current top activity.
 */
package chat.bithouse.kachi.video.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.kt.loadWithConfigurer
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.LayoutVideoCallFloatBinding
import com.blankj.utilcode.util.ActivityUtils
import unnamed.FloatingWindowClickListener

object CallFloatingWindow {

    /**
     * Remembered so dismiss removes the view through the same manager that added it.
     */
    private var windowManager: WindowManager? = null
    /**
     * Non-null from inflation until dismiss or a failed show, and it gates both methods.
     */
    private var binding: LayoutVideoCallFloatBinding? = null

    /**
     * A null context reports false, so show then falls back to the activity panel.
     */
    fun canDrawOverlays(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return Settings.canDrawOverlays(context)
    }

    /**
     * Opens the overlay settings page only when permission is missing; the result returns to the
     * activity with request code 1001.
     */
    fun requestOverlayPermission(activity: Activity) {
        if (!Settings.canDrawOverlays(activity)) {
            activity.startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}")
                ), 1001
            )
        }
    }

    fun show(
        context: Context?, data: VideoMessageData, isAudio: Boolean,
        onAnswer: () -> Unit, onClose: () -> Unit
    ) {
        try {
            // A second show while a view exists is ignored, so the new call's data is not applied
            // until dismiss clears binding.
            if (binding == null) {
                // Inflated from the application context with no parent; the window manager becomes
                // its parent when it is added.
                binding = LayoutVideoCallFloatBinding.inflate(LayoutInflater.from(BizUtils.app), null, false)
                binding?.apply {
                    ivAvatar.loadWithConfigurer(data.avatar) { allowHardware(false) }
                    tvUserName.text = data.nickname
                    // A null gender counts as "M"; any other value, such as "F" or lowercase "m",
                    // shows female.
                    sexView.setSex(if (TextUtils.equals("M", data.gender ?: "M")) SexView.Sex.Male else SexView.Sex.Female)
                    // A null age is shown as "0".
                    sexView.setAge((data.age ?: 0).toString())
                    tvCallTips.text = if (isAudio) StringUtils.getString(R.string.yuying_nvsheng_jieting1)
                    else StringUtils.getString(R.string.shiping_jianli_push)
                    ivAnswer.setImageResource(if (isAudio) R.drawable.icon_video_xf_call_audio else R.drawable.icon_video_xf_call_video)
                    // Both listeners receive this object along with an index, 0 here and 1 for
                    // close.
                    ivCallAnswer.setOnClickListener(FloatingWindowClickListener(onAnswer, this@CallFloatingWindow, 0))
                    ivClose.setOnClickListener(FloatingWindowClickListener(onClose, this@CallFloatingWindow, 1))
                    // With overlay permission use a system overlay window, otherwise a panel on the top activity
                    val (wm, params) = if (canDrawOverlays(context)) {
                        (BizUtils.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) to
                                WindowManager.LayoutParams().apply {
                                    width = WindowManager.LayoutParams.MATCH_PARENT
                                    height = WindowManager.LayoutParams.WRAP_CONTENT
                                    gravity = Gravity.TOP
                                    format = PixelFormat.TRANSLUCENT
                                    // Not focusable, so key input stays with whatever is
                                    // underneath while the view stays on top.
                                    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                    // This overlay type is only allowed with the permission
                                    // checked above and can appear over other apps.
                                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                }
                    } else {
                        // With no top activity, the non-null cast throws and the catch below
                        // resets both fields.
                        ActivityUtils.getTopActivity()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager to
                                WindowManager.LayoutParams().apply {
                                    width = WindowManager.LayoutParams.MATCH_PARENT
                                    height = WindowManager.LayoutParams.WRAP_CONTENT
                                    gravity = Gravity.TOP
                                    format = PixelFormat.TRANSLUCENT
                                    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                    // A panel sits on the top activity's window and needs no
                                    // overlay permission.
                                    type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                                }
                    }
                    windowManager = wm
                    // If addView throws, the catch clears the stored manager and binding, so show
                    // can be tried again.
                    wm.addView(root, params)
                }
            }
        } catch (e: Throwable) {
            // Any failure in building or adding the view leaves nothing stored, as if show had
            // never run.
            binding = null
            windowManager = null
        }
    }

    fun dismiss() {
        // Returns early when no view exists, so repeated dismiss calls do nothing.
        val view = binding?.root ?: return
        // A view that was never attached is skipped, and errors from removal are swallowed so the
        // fields are still cleared.
        if (view.isAttachedToWindow) {
            try {
                windowManager?.removeView(view)
            } catch (e: Throwable) {
            }
        }
        // Cleared on every path past the null check, so the next show builds a fresh view.
        binding = null
        windowManager = null
    }
}
