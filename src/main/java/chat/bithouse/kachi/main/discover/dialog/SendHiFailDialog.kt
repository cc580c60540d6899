/*
 * Shows a centered, cancelable dialog reporting that a greeting failed, with a title and message
 * that the caller assigns to failTitle and failMessage before the views are bound. The close icon
 * and cancel button just dismiss it. Confirm dismisses it and opens ChargeDialog on the parent
 * fragment manager.
 */
package chat.bithouse.kachi.main.discover.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogMainSendHiFailBinding
import chat.bithouse.kachi.payment.ui.ChargeDialog
import unnamed.MiscUtils

class SendHiFailDialog : BaseVBFDialogFragment<DialogMainSendHiFailBinding>() {

    /**
     * Read only once, in afterViews, so set these before the dialog is shown; a null value leaves
     * the TextView empty.
     */
    var failTitle: String? = null
    var failMessage: String? = null

    override fun applyWindowStyle() {
        dialog?.window?.let { window ->
            val wlp = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp.gravity = Gravity.CENTER_VERTICAL
            wlp.windowAnimations = R.style.BottomDialogAnimation
            wlp.dimAmount = 1f
            window.attributes = wlp
            // A ColorDrawable with no color is transparent, so the window adds no frame around the
            // inflated layout.
            window.setBackgroundDrawable(ColorDrawable())
            dialog?.let {
                it.setCanceledOnTouchOutside(true)
                it.setCancelable(true)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return DialogMainSendHiFailBinding.inflate(inflater, container, false)
    }


    override fun onStart() {
        super.onStart()
        // Runs after super.onStart() and lowers the dim to 0.75f while keeping the wrap-content
        // size; the edited attributes take effect only once they are assigned back to the window.
        dialog?.window?.attributes?.let {
            it.dimAmount = 0.75f
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = it
        }
    }


    override fun afterViews() {
        binding?.run {
            tvFailMsg.text = failMessage
            tvFailTitle.text = failTitle
            ivCloseFail.setOnClickListener {
                dismiss()
            }

            tvCancel.setSingleClickListener {
                dismiss()
            }

            tvConfirm.setSingleClickListener {
                // Dismisses first, then commits the charge dialog on parentFragmentManager rather
                // than this dialog's child manager, so it is not removed together with this one.
                dismiss()
                val dialog = ChargeDialog()
                dialog.businessType = 14
                dialog.commitFragment(parentFragmentManager, null)
            }
        }
    }
}
