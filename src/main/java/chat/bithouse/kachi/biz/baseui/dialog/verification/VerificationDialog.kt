/*
 * Shows a centered dialog that reuses the DialogDiamondsDescBinding layout. Its title, body and
 * button text come from the public fields, and the title and button fall back to string resources
 * when those fields are null. The close and tips views dismiss the dialog and run
 * onDismissCallback, and a cancel through back or an outside touch runs the same callback through
 * onCancel. The confirm button dismisses without that callback and routes to
 * /app/verification/verification. Exposure and click events are tracked only when BizUtils.isRtl()
 * returns true, tagged with expFrom or an empty string.
 */
package chat.bithouse.kachi.biz.baseui.dialog.verification

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.MiscUtils

class VerificationDialog : BaseVBFDialogFragment<DialogDiamondsDescBinding>() {
    var title: String? = null
    var content: String? = null
    var confirmText: String? = null
    var onDismissCallback: (() -> Unit)? = null
    var expFrom: String? = null

    /**
     * The fields are read once here when the views are built, so they must be set before the
     * dialog is shown; later changes don't reach the views.
     */
    override fun afterViews() {
        val binding = this.binding ?: return
        if (BizUtils.isRtl()) {
            EventAgentWrapper.track("identify_gender_pop_expo", "exp_from" to (expFrom ?: ""))
        }
        binding.ivTopBg.setImageResource(R.drawable.bg_verification_top_bg)
        binding.titleTV.text = title ?: StringUtils.getString(R.string.renzheng_rukou_wenan)
        binding.contentTV.text = content
        binding.contentTV.gravity = Gravity.CENTER_HORIZONTAL
        binding.confirmTV.text = confirmText ?: StringUtils.getString(R.string.renzheng_tanchuang_renzheng)
        // The tips view is hidden here, so its listener below only fires if something makes the
        // view visible again.
        binding.tvTipsClick.visibility = View.GONE
        binding.ivClose.setSingleClickListener {
            dismissSafely()
            onDismissCallback?.invoke()
        }
        binding.tvTipsClick.setSingleClickListener {
            dismissSafely()
            onDismissCallback?.invoke()
        }
        binding.confirmTV.setSingleClickListener {
            dismissSafely()
            if (BizUtils.isRtl()) {
                EventAgentWrapper.track("identify_gender_pop_click", "exp_from" to (expFrom ?: ""))
            }
            ARouter.getInstance().build("/app/verification/verification").navigation()
        }
    }

    /**
     * Zeroes the window padding and centers a wrap-sized window with full dim; outside touches and
     * back cancel the dialog, which reaches onCancel.
     */
    override fun applyWindowStyle() {
        dialog?.window?.apply {
            val params = MiscUtils.setPaddingAndGetParams(this, 0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            params.windowAnimations = R.style.BottomDialogAnimation
            params.dimAmount = 1.0f
            attributes = params
            // A ColorDrawable with no color replaces the window background, so only the layout's
            // own background shows.
            setBackgroundDrawable(ColorDrawable())
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogDiamondsDescBinding.inflate(inflater, container, false)

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        onDismissCallback?.invoke()
    }

    /**
     * Runs on every start, widening the window to the parent's width and setting the dim to 0.75,
     * so these values override any set earlier in applyWindowStyle.
     */
    override fun onStart() {
        super.onStart()
        val attributes: WindowManager.LayoutParams = dialog?.window?.attributes!!
        attributes.run {
            dimAmount = 0.75f
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = attributes
    }
}
