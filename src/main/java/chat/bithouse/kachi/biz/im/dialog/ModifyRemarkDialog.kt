/*
 * Shows a bottom-sheet dialog where the user edits a remark for another user, capped at 15
 * characters with a live counter, and sends it with a ModifyRemarkRequest. The caller sets userId,
 * remark and onModifySuccess before the views are built, because initViews reads remark to fill
 * the field and the confirm click reads userId. Confirm hides the keyboard, sends the request, and
 * on success shows a toast, runs the callback and closes the dialog. applyWindowStyle pins the
 * window to the bottom with a slide animation, and onStart sets full width and a 0.75 dim.
 */
package chat.bithouse.kachi.biz.im.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.databinding.DialogModifyRemarkBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.im.request.ModifyRemarkRequest
import unnamed.MiscUtils
import unnamed.StaticCallbackTask

class ModifyRemarkDialog : BaseVBFDialogFragment<DialogModifyRemarkBinding>() {

    /**
     * Sent as uid when confirm is tapped, so it only needs to be set before that click.
     */
    var userId: String = ""
    var remark: String = ""
    var onModifySuccess: () -> Unit = {}

    override fun initViews() {
        mBinding?.let { binding ->
            if (BizUtils.isRtl()) {
                binding.contentET.textDirection = View.TEXT_DIRECTION_RTL
            }
            // An empty or whitespace-only remark falls back to the resource prompt; otherwise the
            // current remark is also the hint, so it still shows if the user clears the field.
            binding.contentET.hint =
                getString(R.string.gerenxiangqingye_xiugai_beizhu).takeIf { remark.isBlank() }
                    ?: remark
            if (remark.isNotBlank()) {
                binding.contentET.setText(remark)
                binding.contentET.setSelection(remark.length)
                // The counter reverses in RTL: for the remark "Ann" it reads "3/15", or "15/3" in
                // RTL.
                binding.sizeTV.text = if (BizUtils.isRtl()) "15/${remark.length}" else "${remark.length}/15"
            }
            binding.contentET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Limit the remark to 15 characters
                    if (s.length > 15) {
                        // Pasting 20 characters removes indices 15–19 and puts the cursor at the
                        // end. Editing s here fires the watcher again, but that second pass sees
                        // length 15 and skips the delete.
                        s.delete(15, s.length)
                        binding.contentET.setSelection(15)
                    }
                    binding.sizeTV.text = if (BizUtils.isRtl()) "15/${s.length}" else "${s.length}/15"
                    // The selected state is false only while the field is empty.
                    binding.contentET.isSelected = (s.isNotEmpty())
                }

            })

            binding.confirmTV.setSingleClickListener {
                // Hides the keyboard both through the window's soft-input mode and through
                // InputMethodManager, before the request goes out.
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                context?.let { ctx ->
                    (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(binding.contentET.windowToken, 0)
                }

                ModifyRemarkRequest().apply {
                    uid = userId
                    // Sent as typed, without trimming, so an empty field sends an empty remark.
                    relationRemark = binding.contentET.text.toString()
                    listener = object : SimpleModelRequestListener<String>() {
                        // On failure the dialog stays open with the text kept, so the user can
                        // retry.
                        override fun onError(errCode: Int, errMsg: String?, bizInfo: BizInfo<*>?) {
                            showToastMessage(errMsg)
                        }

                        override fun onData(bizInfo: BizInfo<*>?) {
                            MiscUtils.showFormattedToast(R.string.gerenxiangqingye_beizhu_chenggong)
                            onModifySuccess.invoke()
                            // The state-loss variant does not throw if the response arrives after
                            // the host has saved its state.
                            dismissAllowingStateLoss()
                        }

                    }
                    executeAlt()
                }
            }

            binding.cancelTV.setSingleClickListener {
                dismissAllowingStateLoss()
            }

            // Focuses the field so typing can begin without a tap.
            binding.contentET.requestFocus()
            binding.contentET.postDelayed(StaticCallbackTask(22.toByte()), 100)
        }
    }

    override fun applyWindowStyle() {
        (dialog?.window ?: return).apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val params = MiscUtils.setPaddingAndGetParams(this, 0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Set bottom to prepare for popping out animation.
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.BottomDialogAnimation
            // onStart later sets this to 0.75.
            params.dimAmount = 1f
            attributes = params
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows.
            setBackgroundDrawable(ColorDrawable())
        }
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the size when the dialog starts, widening the window to the full screen width.
        val params = dialog?.window?.attributes!!
        params.dimAmount = 0.75f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }


    /**
     * Inflated without attaching, so the dialog framework attaches the root.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        DialogModifyRemarkBinding.inflate(inflater, parent, false)

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
