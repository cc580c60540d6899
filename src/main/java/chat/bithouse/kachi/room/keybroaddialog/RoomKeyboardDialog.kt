/*
 * A bottom dialog where the user types a room comment and posts it with RoomSendCommentRequest.
 * The binding is inflated in onCreateView and wired in onViewCreated. Both onViewCreated and
 * onResume launch showSystemPanel to bring up the keyboard. The send button and the IME send
 * action both call sendComment, which reads the field, clears it and submits the text using the
 * live id from editInputListener and replyId. On success it clears pendingText, calls
 * updateInputState("1") on the room view and dismisses the dialog.
 */
package chat.bithouse.kachi.room.keybroaddialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.SimpleTextWatcher
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.databinding.RoomEditInputBinding
import chat.bithouse.kachi.room.data.RoomSendCommentResultInfo
import chat.bithouse.kachi.room.request.RoomSendCommentRequest
import chat.bithouse.kachi.room.view.RoomViewEditInputListener
import kotlinx.coroutines.delay

/**
 * 自定义键盘弹窗
 */
class RoomKeyboardDialog : BottomShowDialogFragment() {

    var binding: RoomEditInputBinding? = null
    /**
     * Supplies the room view for the live id, the input-state update and the emoticon dialog. When
     * it is null, sendComment clears the field but sends nothing.
     */
    var editInputListener: RoomViewEditInputListener? = null

    val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Returns true only for IME_ACTION_SEND, which consumes that action. Any other action returns
     * false and gets default handling.
     */
    val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendComment()
            true
        } else {
            false
        }
    }

    private val hint = StringUtils.getString(R.string.room_comment_hint)

    /**
     * An empty value is sent as appointUid "0": "" becomes "0", while "123" stays "123".
     */
    var replyId: String = ""

    /**
     * Put back into the field when the view is created, with the cursor at its end. Only a
     * successful send resets it to empty.
     */
    var pendingText: String = ""

    override fun initViews() {}

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 0f leaves the content behind the dialog undimmed.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    fun sendComment() {
        val comment = binding?.editComment?.text.toString()
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showText(StringUtils.getString(R.string.room_comment_empty_tip))
            return
        }
        // The field is cleared before the request runs, so on an error the text is gone and only a
        // toast is shown.
        binding?.editComment?.setText("")
        if (TextUtils.isEmpty(comment)) return
        editInputListener?.let {
            // Falls back to an empty live id when either the callback or its liveId is null.
            val roomId = it.roomView.roomViewCallback?.liveId ?: ""
            val listener = object : SimpleModelRequestListener<RoomSendCommentResultInfo>() {
                override fun onError(code: Int, desc: String, info: BizInfo<*>) {
                    // Uses the generic network toast when the server gives an empty description.
                    ToastUtils.showText(if (TextUtils.isEmpty(desc)) StringUtils.getString(R.string.wangluo_wu_toast) else desc)
                }

                override fun onData(info: BizInfo<*>) {
                    pendingText = ""
                    editInputListener?.roomView?.updateInputState("1")
                    dismissSafely()
                }
            }
            val replyId = if (TextUtils.isEmpty(this.replyId)) "0" else this.replyId
            RoomSendCommentRequest().apply {
                this.type = "1"
                this.liveId = roomId
                this.appointUid = replyId
                this.content = comment
                this.listener = listener
            }.executeAlt()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomEditInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so the keyboard comes back when the dialog returns to the
        // foreground.
        launch({
            showSystemPanel()
        }, null)
    }

    override fun onStart() {
        super.onStart()
        // STATE_VISIBLE asks for the keyboard once the window has focus. ADJUST_RESIZE shrinks the
        // window so the input row stays above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        applyWindowStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (binding == null) return
        with(binding!!) {
            editComment.setOnEditorActionListener(editorActionListener)
            editComment.addTextChangedListener(textWatcher)
            btnSend.setSingleClickListener {
                sendComment()
            }
            blank.setSingleClickListener {
                // Tapping the blank area closes the dialog, with state loss allowed.
                dismissAllowingStateLoss()
            }
            ivSendEmoticon.setSingleClickListener {
                editInputListener?.roomView?.emoticonManager?.showEmoticonDialog()
            }
            if (!TextUtils.isEmpty(pendingText)) {
                // Posted to the view's queue so the text and cursor are set after the current
                // pass. The cursor is placed at pendingText.length.
                editComment.post {
                    editComment.setText(pendingText)
                    editComment.setSelection(pendingText.length)
                }
            }
            launch({
                showSystemPanel()
            }, null)
        }
    }

    /**
     * Waits 300 ms, then focuses the field, moves the cursor to the end and asks
     * InputMethodManager to show the keyboard. If the context is null, the safe cast yields null
     * and no keyboard is requested.
     */
    private suspend fun showSystemPanel() {
        delay(300)
        binding?.editComment?.let {
            it.requestFocus()
            it.setSelection(it.length())
            val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.showSoftInput(it, 0)
        }
    }
}
