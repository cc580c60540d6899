/*
 * Plays a full-screen preview of a vehicle animation described by resourceInfo, which the caller
 * sets before showing. applyWindowStyle turns the dialog window into a transparent, top-aligned
 * full-screen surface with dimming and transparent system bars. initViews then starts
 * VehicleManager.playAnim in mainLayout. The dialog closes when the animation completes, on a tap
 * on closeIV or the container, or on an outside touch or back press.
 */
package chat.bithouse.kachi.main.my.decoration.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogDecoVehiclePreBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.manager.VehicleManager
import com.gyf.immersionbar.ImmersionBar

/**
 * デコレーション：車プレビューダイアログ
 */
class DecoVehiclePreDialog : BaseVBFDialogFragment<DialogDecoVehiclePreBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDecoVehiclePreBinding {
        return DialogDecoVehiclePreBinding.inflate(inflater, container, false)
    }

    var resourceInfo: ResourceInfo? = null

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Also read by applyWindowStyle, which writes this dim level into the window attributes.
     */
    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        // Removes the decor view's padding so the content can reach the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
            windowAnimations = R.style.CenterDialogAnimation
            dimAmount = getDimAmount()
        }
        // A bare ColorDrawable replaces the default window background, so nothing is painted
        // behind the content.
        window.setBackgroundDrawable(ColorDrawable())

        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }

        // ImmersionBar makes the bars transparent and turns off fitting system windows, so the
        // preview draws under them; dark status bar icons are requested.
        ImmersionBar.with(this, false).apply {
            transparentBar()
            fitsSystemWindows(false)
            statusBarDarkFont(true)
        }.init()
    }

    override fun initViews() {
        val bd = binding ?: return

        context?.let {
            // Playback runs inside mainLayout; onComplete dismisses the dialog.
            // When context is null, playback is skipped and only the close taps remain.
            VehicleManager.playAnim(
                context = it,
                animContainer = bd.mainLayout,
                localPath = resourceInfo,
                onAnimComplete = {
                    dismissAllowingStateLoss()
                },
            )
        }

        bd.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        // A tap on the container view dismisses as well, in addition to closeIV.
        bd.container.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    }
}
