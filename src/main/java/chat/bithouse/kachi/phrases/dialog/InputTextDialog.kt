/*
 * A full-height bottom dialog for editing one piece of text. It shows a live counter against a
 * fixed cap of 100 characters and passes the text to onSaveCallback only when isValidLength
 * accepts it. Callers must set initialText, minLength and onSaveCallback before the views are
 * built, because initViews reads them once. The text watcher and the save click use the same
 * length rule. Each edit clears the red styling that showInputError applies after a rejected save.
 */
package chat.bithouse.kachi.phrases.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogCommentPhrasesInputTextBinding
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.CommonUtils

class InputTextDialog: BottomShowVBDialogFragment<DialogCommentPhrasesInputTextBinding>() {


    var initialText: String? = null
    /**
     * A value of zero or less turns off the lower bound and leaves the hint label and placeholder
     * unset.
     */
    var minLength: Int =0
    var onSaveCallback: (String) -> Unit = {}


    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT


    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun initViews() {
        val b = binding ?: return
        if (minLength > 0) {
            b.tvInputTextHit.visibility = View.VISIBLE
            b.tvInputTextHit.text =
                StringUtils.getString(R.string.greeting_content_desc, minLength)
            b.etInputText.hint =
                StringUtils.getString(R.string.greeting_content_placeholder, minLength)
        }

        initialText?.let {
            b.etInputText.setText(it)
            updateCounter(it.length)
        }

        // This local holds the property or an empty string, while this.initialText still reads the
        // property. At open the field text equals initialText, so the else branch runs and save
        // starts disabled.
        val initialText = initialText?:""
        if (initialText.isNotEmpty() && initialText != this.initialText) {
            updateSaveButton(true, isValidLength(initialText))
        } else {
            updateSaveButton(enabled = false, highlight = false)
        }

        b.etInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString() ?: ""
                updateCounter(text.length)

              // Resets the field and counter to the normal gray, undoing any error styling left by
              // a rejected save.
              binding?.let {
                  val context = context ?: return@let
                  it.etInputText.setBackgroundResource(R.drawable.round16_1a919da7)
                  it.tvInputUnm.setTextColor(context.getColor(R.color.color_gray_80919da7))
              }
                // Enabled but not highlighted means a tap still reaches the save handler and gets
                // a toast. For example, with minLength 5, "abc" gives enabled true and highlight
                // false.
                if (text.isNotEmpty() && text != this@InputTextDialog.initialText) {
                    updateSaveButton(true, isValidLength(text))
                } else {
                    updateSaveButton(false, false)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        b.vBlank.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        b.tvSave.setSingleClickListener {
            val text = b.etInputText.text?.toString() ?: ""
            val length = text.length

            // This check runs before isValidLength, so text over the cap gets the too-long toast
            // rather than the too-short one.
            if (length > 100) {
                showToastMessage(StringUtils.getString(R.string.greeting_content_too_long_toast, 100))
                showInputError()
            } else if (isValidLength(text)) {
                onSaveCallback(text)
                dismissAllowingStateLoss()
            } else {
                showToastMessage(StringUtils.getString(R.string.greeting_content_too_short_toast, minLength))
                showInputError()
            }
        }
    }

    /**
     * With minLength 10, lengths 10 through 100 pass. With minLength 0, lengths 1 through 100
     * pass. Empty text always fails.
     */
    fun isValidLength(text: String): Boolean {
        val length = text.length
        return length != 0 && length <= 100 && (minLength <= 0 || length >= minLength)
    }

    fun updateSaveButton(enabled: Boolean, highlight: Boolean) {
        val b = binding ?: return
        val context = context ?: return

        b.tvSave.isEnabled = enabled

        if (highlight) {
            b.tvSave.setTextColor(context.getColor(R.color.color_black_151d15))
            b.tvSave.setBackgroundResource(R.drawable.round30_fcf54c_98e744)
        }else {
            b.tvSave.setTextColor(context.getColor(R.color.color_gray_33505f70_alpha20))
            b.tvSave.setBackgroundResource(R.drawable.round30_aab7c4_alpha20)
        }
    }

    fun showInputError() {
        val b = binding ?: return
        val context = context ?: return

        b.etInputText.setBackgroundResource(R.drawable.round16_stroke1_ff3c5f)
        b.tvInputUnm.setTextColor(context.getColor(R.color.color_red_ff3c5f))
    }

    /**
     * Called once from initViews and on every text change. It does nothing when the binding is
     * null.
     */
    fun updateCounter(length: Int) {
        binding?.let { binding ->
            // RTL layouts put the limit first
            binding.tvInputUnm.text = if (BizUtils.isRtl()) CommonUtils.concatWithInt(length, "100 / ") else "$length / 100"
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return DialogCommentPhrasesInputTextBinding.inflate(inflater,container,false)
    }

    /**
     * The keyboard is hidden after the dialog is dismissed, and only while the binding is still
     * available.
     */
    override fun dismiss() {
        super.dismiss()
        val binding = binding ?: return
        KeyboardUtils.hideSoftInput(binding.etInputText)
    }
}
