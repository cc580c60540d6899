/*
 * Plays a vehicle entry animation full screen for the resourceInfo set by the caller, and closes
 * on tap or when VehicleManager reports back. afterViews passes three callbacks to playAnim. The
 * second dismisses, and the third shows a network toast and then dismisses. applyWindowStyle makes
 * the window fill the screen with a transparent background, 0.75 dim, outside-touch cancel and
 * transparent system bars.
 */
package chat.bithouse.kachi.main.my.decoration.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.databinding.DialogDecoEntryEffectPreBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.manager.VehicleManager
import com.gyf.immersionbar.ImmersionBar
import unnamed.DispatchRunnable5
import unnamed.MiscUtils

class DecoEntryEffectPreDialog : BaseVBFDialogFragment<DialogDecoEntryEffectPreBinding>() {

    var resourceInfo: ResourceInfo? = null

    override fun afterViews() {

        val dialogView = binding
            ?: return

        // Without a context no animation starts, and the dialog stays open until it is tapped.
        context?.let {
            VehicleManager.playAnim(
                it,
                dialogView.mainLayout,
                resourceInfo,
                {
                    // The runnable goes through runOnUiThread, so it runs on the main thread. It
                    // is skipped if the fragment has no activity.
                    activity?.runOnUiThread(DispatchRunnable5(this, dialogView, 26))
                },
                {
                    dismissAllowingStateLoss()
                },
                {
                    showToastMessage(getString(R.string.wangluo_wu_toast))
                    dismissAllowingStateLoss()
                }
            )
        }

        // Tapping anywhere closes the preview, even while the animation is still playing.
        dialogView.container.setSingleClickListener {
            dismissAllowingStateLoss()
        }


    }

    override fun applyWindowStyle() {
        // Without a window yet, no styling is applied.
        val window = dialog?.window ?: return

        val layoutParams = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.TOP
        layoutParams.windowAnimations = R.style.CenterDialogAnimation
        // This matches getDimAmount, so both paths use the same dim level.
        layoutParams.dimAmount = 0.75f
        window.attributes = layoutParams

        // A ColorDrawable with its default color is fully transparent, so only the dim shows
        // behind the layout.
        window.setBackgroundDrawable(ColorDrawable())

        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }

        // This gives transparent status and navigation bars with dark status icons. Content is not
        // padded for the system windows, so the animation runs behind the bars.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentBar()
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.75f

    override fun getAnimationStyle() = R.style.CenterDialogAnimation

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogDecoEntryEffectPreBinding.inflate(inflater, container, false)
}
