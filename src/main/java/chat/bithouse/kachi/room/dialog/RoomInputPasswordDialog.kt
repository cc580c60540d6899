/*
 * Asks for a room password in a dialog that the back key and outside taps cannot close. Submit
 * passes the entered code to `onSubmitCallback`, but only when the code input reports it is
 * complete; otherwise it shows a toast. The close icon calls `onDismissCallback` and then
 * dismisses. Typing hides the error label. Every dismissal first hides the soft keyboard.
 */
package chat.bithouse.kachi.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogRoomInputPasswordBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.MiscUtils
import unnamed.SwitchRunnable

/**
 * 房间内输入密码弹窗
 */
class RoomInputPasswordDialog : BaseVBDialog20PerFragment<DialogRoomInputPasswordBinding>() {
    
    /**
     * Both callbacks default to no-ops, so a caller may set only the one it needs.
     */
    var onDismissCallback: (() -> Unit) = {}
    var onSubmitCallback: ((String) -> Unit) = {}
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomInputPasswordBinding.inflate(inflater, container, false)
    }
    
    override fun dismissAllowingStateLoss() {
        // `apply` returns the binding itself, so the `?: return` fires only when the binding is
        // null; in that case `super.dismissAllowingStateLoss` is not reached.
        binding?.apply {
            inputCode.binding?.let { KeyboardUtils.hideSoftInput(it.etInputCode) }
        } ?: return
        super.dismissAllowingStateLoss()
    }
    
    override fun initViews() {
        binding?.apply {
            ivRoomOpenClose.setSingleClickListener {
                TrackInstrument.trackViewOnClick(RoomInputPasswordDialog::class.java, it)
                onDismissCallback()
                dismissAllowingStateLoss()
            }
            
            tvSubmitPassword.setSingleClickListener {
                TrackInstrument.trackViewOnClick(RoomInputPasswordDialog::class.java, it)
                // A complete submission does not dismiss the dialog; closing it after success is
                // up to `onSubmitCallback`.
                if (inputCode.isCodeComplete()) {
                    onSubmitCallback(inputCode.getInputText().orEmpty())
                } else {
                    MiscUtils.showFormattedToast(R.string.fangjian_mima_shuzi)
                }
            }
            
            // Any edit hides the error label, which other code can make visible.
            inputCode.setOnTextChangedListener {
                tvInputError.visibility = View.GONE
            }
            inputCode.binding?.let {
                // Posted with a 200 ms delay on the input field, so it runs after the dialog's
                // views are laid out.
                it.etInputCode.postDelayed(
                    SwitchRunnable(it, 19),
                    200,
                )
            }
        }
        
    }
    
    
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // With both flags off, the dialog closes only through the close icon or an explicit
            // dismiss call.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
}
