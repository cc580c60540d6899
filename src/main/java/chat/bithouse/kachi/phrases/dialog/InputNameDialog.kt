/*
 * Shows a full-height bottom dialog where the user types a name, and enables save only for
 * non-empty text that differs from the preset. The caller sets presetText and onSaveCallback
 * before the views are built; afterViews fills the field, attaches the watcher and wires both
 * click handlers. Save hands the current text to the callback and then dismisses; the dismiss
 * override also hides the soft keyboard.
 */
package chat.bithouse.kachi.phrases.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogCommentPhrasesEditNameBinding
import com.blankj.utilcode.util.KeyboardUtils

class InputNameDialog : BottomShowVBDialogFragment<DialogCommentPhrasesEditNameBinding>() {

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.75f

    /**
     * Read in afterViews to prefill the field and in the watcher as the value that keeps save
     * disabled, so it must be set before the views are built.
     */
    var presetText: String? = null
    /**
     * Defaults to a no-op, so tapping save without assigning it only closes the dialog.
     */
    var onSaveCallback: (String) -> Unit = {}

    override fun afterViews() {
        binding?.apply {
            // Save starts disabled, and the preset is set before the watcher is attached, so the
            // prefill alone never enables it.
            updateSaveButton(false)
            presetText?.let { etInputText.setText(it) }
            //输入变化的时候
            etInputText.addTextChangedListener( object : TextWatcher{
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    //是否有输入文字
                    val isTextEmpty = TextUtils.isEmpty(text)
                    // Example: with preset "Work", typing "Work" keeps save off, "Works" turns it
                    // on, and clearing the field turns it off again.
                    updateSaveButton(!isTextEmpty && text?.toString() != presetText)
                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })
            // Closes without calling onSaveCallback.
            vBlank.setSingleClickListener { dismissAllowingStateLoss() }
            tvSave.setSingleClickListener {
                onSaveCallback(etInputText.text.toString())
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogCommentPhrasesEditNameBinding.inflate(inflater, container, false)

    /**
     * Does nothing when the binding or context is null, so a call after the view is gone leaves no
     * trace.
     */
    fun updateSaveButton(canSave: Boolean) {
        binding?.apply {
            context?.let {
                tvSave.isEnabled = canSave
                if (canSave) {
                    tvSave.setTextColor(it.getColor(R.color.color_black_151d15))

                    tvSave.setBackgroundResource(R.drawable.round30_fcf54c_98e744)
                } else {

                    tvSave.setTextColor(it.getColor(R.color.color_gray_33505f70_alpha20))

                    tvSave.setBackgroundResource(R.drawable.round30_aab7c4_alpha20)

                }
            }
        }
    }

    /**
     * Hides the soft keyboard from the input field only while the binding is still present.
     */
    override fun dismiss() {
        super.dismiss()
        binding?.etInputText?.also { KeyboardUtils.hideSoftInput(it) }
    }

}
