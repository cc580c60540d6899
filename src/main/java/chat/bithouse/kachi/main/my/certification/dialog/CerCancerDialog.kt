/*
 * Shows a full-width panel on the bottom of the screen that asks whether to cancel certification,
 * with transparent system bars set through ImmersionBar. The cancel-certification button runs the
 * host's onCancel and then dismisses. The other button only dismisses. The bar setup made in
 * initViews is torn down in onDestroyView.
 */
package chat.bithouse.kachi.main.my.certification.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogCerCancelBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar

/**
 * 认证取消Dialog
 */
class CerCancerDialog : BaseVBFDialogFragment<DialogCerCancelBinding>() {
    /**
     * Does nothing by default; the host assigns it.
     */
    public var onCancel: () -> Unit = {}

    override fun initViews() {
        val binding = mBinding ?: return
        ImmersionBar.with(this, false).run {
            transparentBar()
            init()
        }
        // Keep the content above the navigation bar
        dialog?.window?.decorView?.setWindowInsetsListener { insets ->
            binding.clContent.setPadding(0, 0, 0, insets.bottom)
        }
        // Clips the action row's children to the row's outline, so they follow the shape of its
        // background.
        binding.llActions.clipToOutline = true
        binding.tvCancelCer.setSingleClickListener { view ->
            TrackInstrument.trackViewOnClick(this@CerCancerDialog.javaClass, view)
            onCancel.invoke()
            dismissSafely()
        }
        binding.cancelTV.setSingleClickListener { view ->
            TrackInstrument.trackViewOnClick(this@CerCancerDialog.javaClass, view)
            dismissSafely()
        }
    }

    /**
     * Together with the next two overrides, this gives the base class a full-width panel on the
     * bottom of the screen with the background dimmed at 0.75.
     */
    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogCerCancelBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        // The dialog is read before super.onDestroyView(), because afterwards the dialog property
        // may return null. This way ImmersionBar.destroy still gets the same dialog it set up.
        val currentDialog = dialog
        super.onDestroyView()
        currentDialog?.let { d ->
            activity?.let { a -> ImmersionBar.destroy(a, d) }
        }
    }

}
