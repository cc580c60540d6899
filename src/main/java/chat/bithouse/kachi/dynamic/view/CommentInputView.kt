/*
 * Comment input overlay that shows and hides with the soft keyboard and passes non-blank text to a
 * callback. A keyboard watcher toggles the root's visibility and resets the field and send button
 * on every keyboard change. A text watcher shows the send button only while the text is non-blank.
 * Submitting hides the keyboard and the overlay.
 */
package chat.bithouse.kachi.dynamic.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import chat.bithouse.kachi.biz.base.utils.KeyboardStatusWatcher
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.databinding.LayoutDynamicCommentInputBinding
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 动态的评论输入框
 */
class CommentInputView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object {

        const val placeholderId = 0
    }

    private val binding = LayoutDynamicCommentInputBinding
        .inflate(LayoutInflater.from(context), this, true)
    var sendCall: ((content: String) -> Unit)? = null

    init {

        binding.root.visibility = View.GONE
        binding.contentET.clearFocus()

        // 点击确定键时提交
        binding.contentET.setOnEditorActionListener { _, _, _ ->
            submit()
            // Returning true consumes the editor action, so any action key submits.
            true
        }
        // 避免监听整个布局导致的触摸事件事件失效
        binding.contentET.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the EditText still handle the touch normally.
            false
        }
        // 点击提交按钮提交
        binding.sendIV.setSingleClickListener { submit() }
        // 点击黑色透明蒙板时，收起键盘
        binding.layoutBackground.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.root)
        }

        // The context must be a FragmentActivity that is also a LifecycleOwner, or these casts
        // throw ClassCastException.
        KeyboardStatusWatcher(context as FragmentActivity, context as LifecycleOwner,
            {res, _ ->
                setShowed(res)
                binding.root.visibility = if (res) VISIBLE else GONE
                binding.sendIV.visibility = GONE
                // Clearing here drops any unsent draft whenever the keyboard opens or closes.
                binding.contentET.setText("")
            }
        )

        binding.contentET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val content = binding.contentET.text.toString()
                binding.sendIV.visibility = if (content.isBlank()) GONE else VISIBLE
            }

            override fun beforeTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //ignore nothing to do
            }

            override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //ignore nothing to do
            }
        })
    }

    fun submit() {
        val content = binding.contentET.text.toString()
        // Blank input such as "   " is ignored, leaving the text and overlay as they are.
        if (content.isBlank()) return
        // The text was read before clearing, so the callback still gets it even though the field
        // is now empty.
        binding.contentET.setText("")
        sendCall?.invoke(content)
        KeyboardUtils.hideSoftInput(binding.contentET)
        binding.contentET.clearFocus()
        binding.root.visibility = View.GONE
    }

    val inputView: EditText
        get() = binding.contentET

    fun setShowed(showed: Boolean) {
    }
}
