/*
 * Shows a four-digit numeric code. An edit text limited to four characters holds the real input.
 * After each edit, its text is spread over the four boxes before the listener hears of it. setCode
 * writes into the same edit text, so it passes through the same watcher, and getInputText and
 * isCodeComplete read back from it.
 */
package chat.bithouse.kachi.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import chat.bithouse.kachi.databinding.CodeInputLayoutBinding

/**
 * A four-digit code field: a hidden edit text takes the digits and the four boxes show them one
 * each. Every change is reported to [onTextChangedListener].
 */
class CodeInputView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var binding: CodeInputLayoutBinding? = CodeInputLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The JVM name stops the generated setter from clashing with setOnTextChangedListener below,
     * which has the same JVM signature.
     */
    @set:JvmName("updateOnTextChangedListener")
    var onTextChangedListener: ((CharSequence?) -> Unit)? = null

    init {
        binding?.etInputCode?.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // TextView applies filters in setText too, so a longer code passed to setCode is also
            // cut to four characters.
            filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    showCode(s)
                    onTextChangedListener?.invoke(s)
                }
            })
        }
    }

    fun setOnTextChangedListener(listener: (CharSequence?) -> Unit) {
        onTextChangedListener = listener
    }

    private fun showCode(code: CharSequence?) {
        val b = binding ?: return
        // Boxes past the end of the text get an empty string, so deleting a digit clears its box,
        // and a null text clears all four.
        listOf(b.inputCode1, b.inputCode2, b.inputCode3, b.inputCode4).forEachIndexed { i, box ->
            box.text = code?.getOrNull(i)?.toString() ?: ""
        }
    }

    fun setCode(code: String?) {
        binding?.etInputCode?.setText(code)
    }

    fun getInputText(): String? = binding?.etInputCode?.text?.toString()

    /**
     * A null text compares unequal to four, so a missing binding reads as incomplete.
     */
    fun isCodeComplete(): Boolean = getInputText()?.length == CODE_LENGTH

    companion object {
        const val DEFAULT = 0
        private const val CODE_LENGTH = 4
    }
}
