/*
 * Bottom dialog where the user types a comment; the text goes to the caller through onSendComment
 * and the dialog then closes itself. The binding made in onCreateView is read by every later
 * callback. onViewCreated wires the send button, the keyboard send action and a watcher that shows
 * the send button only for non-blank text. onStart sets the soft keyboard mode, and both
 * onViewCreated and onResume wait 300 ms before focusing the field and opening the keyboard.
 */
package chat.bithouse.kachi.dynamic.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.SimpleTextWatcher
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.databinding.DynamicCommentInputBinding
import kotlinx.coroutines.delay

/**
 * 动态评论输入框
 */
class DynamicCommentInputDialog : BottomShowDialogFragment() {

    /**
     * Set in onCreateView; callbacks reach it through safe calls, so they do nothing while it is
     * unset.
     */
    private var binding: DynamicCommentInputBinding? = null
    /**
     * Set by the caller before showing; the default ignores the text, so a send then only closes
     * the dialog.
     */
    var onSendComment: (String) -> Unit = {}

    override fun initViews() {

    }

    override fun getDimAmount(): Float = 0f

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getAnimationStyle(): Int {
       return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DynamicCommentInputBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Repeats the focus step from onViewCreated each time the dialog resumes, after the same
        // 300 ms wait.
        launch {
            delay(300)
            binding?.contentET?.run {
                requestFocus()
                // Puts the cursor after any existing text, e.g. after the fifth character for a
                // five-character draft.
                setSelection(this.length())
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    this, 0
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // ADJUST_RESIZE shrinks the window above the keyboard; STATE_VISIBLE asks for the keyboard
        // when the window gains focus.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        applyWindowStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {

            // Only right-to-left is forced; otherwise the layout's own text direction applies.
            if (BizUtils.isRtl()) {
                contentET.textDirection = View.TEXT_DIRECTION_RTL
            }

            contentET.setOnEditorActionListener(editorActionListener)
            contentET.addTextChangedListener(inputTextWatcher)
            contentET.hint = StringUtils.getString(R.string.comment_entrance_guide)

            sendIV.setSingleClickListener {
                onSendComment(binding?.contentET?.text.toString())
                // Runs after the callback, so the callback still sees the views.
                dismissSafely()
            }

            // 自动弹出键盘
            launch {
                delay(300)
                binding?.contentET?.run {
                    requestFocus()
                    setSelection(this.length())
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                        this, 0
                    )

                }
            }
        }
    }

    private val inputTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.run {
                val content = contentET.text?.toString().orEmpty()
                // Whitespace-only text counts as blank, e.g. "  " hides the button while "a "
                // shows it.
                sendIV.visibility = if (content.isBlank()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Returns true for the send action so the keyboard does not handle it too. Blank text is
     * consumed without sending or closing. Every other action returns false and keeps its default
     * handling.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (binding?.contentET?.text?.toString().orEmpty().isBlank()) {
                return@OnEditorActionListener true
            }
            onSendComment(binding?.contentET?.text.toString())
            dismissSafely()
            return@OnEditorActionListener true
        }
        return@OnEditorActionListener false
    }


}
