/*
 * A dialog with a title, a text field, a count label and a confirm button; the caller creates it
 * with newInstance, configures it through the setters and registers a BottomInputListener with
 * setCallback. Every text change goes through reportContentTextWatcher, which measures the text,
 * truncates it when it runs over, refreshes the count label and enables confirm only for a
 * positive count. Pressing confirm passes the current text and the dialog itself to the listener.
 * Setters called while the view fields are still null do nothing.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.R
import chat.bithouse.kachi.biz.baseui.SimpleTextWatcher
import chat.bithouse.kachi.biz.baseui.input.InputLengthCalculator

class BottomInputDialog : BottomShowDialog {
    private var titleView: TextView? = null
    private var countView: TextView? = null
    private var inputView: EditText? = null
    private var confirmButton: Button? = null
    private var maxInputCount = 0
    var lengthCalculator: InputLengthCalculator? = null

    companion object {
        @JvmStatic
        fun newInstance(context: Context): BottomInputDialog {
            return BottomInputDialog(context)
        }
    }

    private constructor(context: Context) : super(context, R.style.v4) {
        // A secondary constructor body runs after all property initializers, so
        // reportContentTextWatcher, declared further down, is already built here.
        inputView?.addTextChangedListener(
            reportContentTextWatcher
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.y0
    }

    override fun initViews() {
        super.initViews()
        titleView = findViewById(R.id.hf)
        countView = findViewById(R.id.Le)
        inputView = findViewById(R.id.H4)
        confirmButton = findViewById(R.id.a2)

        confirmButton?.isEnabled = false
        confirmButton?.setOnClickListener(this)
    }

    fun setTitleText(title: String?) {
        titleView?.text = title
    }

    fun setConfirmText(confirmBtnText: String?) {
        confirmButton?.text = confirmBtnText
    }

    fun setInputContent(inputContent: String?) {
        inputView?.setText(inputContent)
        // Null content puts the cursor at 0; otherwise it goes to the end of the text.
        val inputLength = inputContent?.length ?: 0
        inputView?.setSelection(inputLength)
    }

    fun setInputHint(inputHint: String?) {
        inputView?.hint = inputHint
    }

    fun setInputHeight(inputHeight: Int) {
        val params = (inputView?.layoutParams)
        params?.height = inputHeight
        inputView?.layoutParams = params
    }

    fun setMaxInputCount(maxInputCount: Int) {
        this.maxInputCount = maxInputCount
        updateCountText(0, maxInputCount)

        // Both this and setInputFilters replace the whole filter array, so whichever is called
        // last decides the filters.
        applyLengthFilter(maxInputCount)
    }

    private fun applyLengthFilter(maxInputLength: Int) {
        // Zero or a negative value leaves the existing filters in place, while the count label
        // still shows the given maximum.
        if (maxInputLength <= 0) {
            return
        }

        inputView?.filters = arrayOf(InputFilter.LengthFilter(maxInputLength))
    }

    fun setInputFilters(filters: Array<InputFilter?>?) {
        if (filters == null) return
        inputView?.filters = filters
    }

    fun adjustSoftInput(showSoftInputImme: Boolean) {
        if (window == null) return
        if (showSoftInputImme) {
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
        } else {
            // When the keyboard should stay closed, every API level sets a hidden soft-input state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                )
            } else {
                window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                )
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view gives id 0, which never matches a generated resource id such as R.id.a2.
        val id = v?.id ?: 0
        if (id == R.id.a2) {
            val inputStr = getInputText()
            inputListener?.onConfirm(inputStr, this)
        }
    }

    private fun getInputText(): String? {
        var text: String? = null
        val inputStr = inputView?.text

        if (inputStr != null) {
            text = inputStr.toString()
        }

        return text
    }

    private var inputListener: BottomInputListener? = null

    fun setCallback(listener: BottomInputListener?) {
        this.inputListener = listener
    }

    private fun updateCountText(count: Int, maxCount: Int) {
        countView?.let {
            // Right-to-left layouts swap the arguments to R.string.r4: 3 of 20 characters passes
            // (3, 20) normally and (20, 3) in RTL.
            it.text = if (BizUtils.isRtl())
                StringUtils.getString(R.string.r4, maxCount, count)
            else
                StringUtils.getString(R.string.r4, count, maxCount)
        }
    }

    private val reportContentTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val textLength: String = s?.toString() ?: ""
            var currentCount = textLength.length

            // Without a lengthCalculator the count is the raw character count and no truncation
            // happens here; with one, the count comes from calculate.
            if (lengthCalculator != null) {
                if (lengthCalculator != null) {
                    currentCount = lengthCalculator?.calculate(textLength) ?: 0
                }

                // The limit check uses StringUtils.calculateLength, not the calculator, and while
                // maxInputCount is still 0 any text with a positive calculated length counts as
                // too long. setInputText fires this watcher again with the shortened text.
                if (StringUtils.calculateLength(textLength) > maxInputCount) {
                    val truncatedText =
                        StringUtils.truncate(
                            textLength,
                            maxInputCount
                        )

                    setInputText(truncatedText)

                    currentCount = maxInputCount
                }
            }

            updateCountText(currentCount, maxInputCount)
            // Confirm stays disabled for empty input, as it starts in initViews.
            confirmButton?.isEnabled = currentCount > 0
        }
    }

    private fun setInputText(text: String?) {
        if (text == null) {
            inputView?.setText("")
            return
        }

        inputView?.setText(text)

        // Any exception from moving the cursor is ignored, and the text stays set.
        try {
            inputView?.setSelection(text.length)
        } catch (ignored: Exception) {
        }
    }
}

/**
 * Receives the confirmed input of a BottomInputDialog.
 */
interface BottomInputListener {
    fun onConfirm(text: String?, dialog: BottomInputDialog)
}
