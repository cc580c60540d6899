/*
 * Shows a full-screen intimacy guide overlay that closes when its mask is tapped. Callers set
 * offsetX and offsetY before showing it; initViews posts DispatchRunnable5 on the container so
 * that work runs only after the container is attached. onResume sets transparent bars with dark
 * status text, onStart pads the container by the bottom window inset, and onDestroyView releases
 * the ImmersionBar state bound to this dialog.
 */
package chat.bithouse.kachi.biz.im.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialogPerFragment
import chat.bithouse.kachi.biz.im.databinding.BizImDialogIntimacyGuideBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.DispatchRunnable5

class BizIntimacyGuideDialog : BaseVBDialogPerFragment<BizImDialogIntimacyGuideBinding>() {
    /** Screen position of the chat's intimacy entry, set before showing. */
    @JvmField
    var offsetX = 0
    @JvmField
    var offsetY = 0

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        return BizImDialogIntimacyGuideBinding.inflate(inflater, container, false)
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        val vb = binding ?: return
        vb.apply {
            // 点击遮罩时关闭弹窗
            vMask.setSingleClickListener {
                dismissSafely()
            }

            // Posting defers the work to the UI thread until the container is attached to a
            // window.
            vb.container.post(DispatchRunnable5(vb, this@BizIntimacyGuideDialog, 17.toByte()))
        }
    }


    /**
     * Zero keeps the overlay flush with the top, matching its full-screen height.
     */
    override fun getTopMarginRatio(): Float {
        return 0f
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the ImmersionBar state tied to this dialog and activity is released
        // once the view is gone.
        dialog?.let { activity?.let { act -> ImmersionBar.destroy(act, it) } }
    }

    override fun onResume() {
        // Bars are configured before super.onResume, so they are already transparent when the
        // dialog resumes.
        ImmersionBar.with(this, true).run {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }

        super.onResume()
    }


    override fun onStart() {
        super.onStart()
        val contentView = dialog?.findViewById<ConstraintLayout>(R.id.container)
        if (contentView != null) {
            this@BizIntimacyGuideDialog.dialog?.let { dg ->
                dg.window?.let { window ->
                    val decorView = window.decorView
                    // Bottom padding follows the bottom inset on every inset change, keeping the
                    // content above the navigation bar.
                    decorView?.setWindowInsetsListener { windowInsets ->
                        contentView.setPadding(0, 0, 0, windowInsets.bottom)
                    }
                }
            }
        }
    }
}
