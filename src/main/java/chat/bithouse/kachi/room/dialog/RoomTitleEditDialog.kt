/*
 * Full-screen, undimmed dialog for editing a room title and submitting it to the server. The
 * caller sets title before showing; initViews wires the input, clear, confirm, close and
 * blank-area views, then posts that title into the input. The text watcher keeps the clear icon
 * and confirm button in step with the input. Confirm sends a RoomUpdateRoomInfoRequest whose
 * ModifyRoomTitleListener closes the dialog on success.
 */
package chat.bithouse.kachi.room.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.SimpleTextWatcher
import chat.bithouse.kachi.biz.baseui.dialog.BaseDialogFragment
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomTitleEditDialog : BaseDialogFragment(), View.OnClickListener {
    var editText: EditText? = null
    var clearButton: ImageView? = null
    var confirmButton: Button? = null
    var title: String = ""
    /**
     * Supplies the id sent with the update and receives the new title after a successful save;
     * while null, the request carries an empty id and nobody is notified.
     */
    var listener: TitleEditListener? = null
    private var titleFilled = false

    /**
     * Input of only spaces, such as "  ", still shows the clear icon and enables confirm; the
     * click handler trims it and then ignores it.
     */
    val titleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val isEmpty = TextUtils.isEmpty(s?.toString())
            clearButton?.visibility = if (!isEmpty) View.VISIBLE else View.GONE

            val text = editText?.text?.toString() ?: ""
            confirmButton?.isEnabled = text.isNotEmpty()
        }
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getAnimationStyle(): Int {
        return R.style.DialogTopInOut
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_title_edit
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun initViews() {
        findView<View>(R.id.v_blank)?.setOnClickListener(this)
        editText = (findView(R.id.edit_title_content) as EditText?)?.apply {
            addTextChangedListener(titleTextWatcher)
        }
        clearButton = (findView(R.id.img_clear_title_input) as ImageView?)?.apply {
            setOnClickListener(this@RoomTitleEditDialog)
            visibility = View.GONE
        }
        confirmButton = (findView(R.id.btn_confirm) as Button?)?.apply {
            setOnClickListener(this@RoomTitleEditDialog)
            // Starts disabled; the watcher enables it once the posted title or typed text is
            // non-empty.
            isEnabled = false
        }
        (findView(R.id.img_close) as ImageView?)?.setOnClickListener(this)

        // Fill in the current title once the input has been laid out
        val currentTitle = title
        editText?.post { editText?.setText(currentTitle) }
    }

    override fun onResume() {
        super.onResume()
        if (titleFilled) return
        titleFilled = true
        val currentTitle = title
        // Only the first resume fills in the stored title, so edits typed before the dialog was
        // paused are kept.
        editText?.post { editText?.setText(currentTitle) }
    }

    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        when (v?.id) {
            R.id.v_blank,
            R.id.img_close -> dismissAllowingStateLoss()
            // Setting empty text fires the watcher, which hides this icon and disables confirm.
            R.id.img_clear_title_input -> editText?.setText("")
            R.id.btn_confirm -> {
                val text = editText?.text?.toString() ?: ""
                // Blank input sends no request, so the dialog stays open.
                if (TextUtils.isEmpty(text.trim())) return
                RoomUpdateRoomInfoRequest().apply {
                    liveId = this@RoomTitleEditDialog.listener?.getTitle() ?: ""
                    prName = text
                    // The dialog is passed in so the callback can dismiss it and notify listener
                    // once the server accepts the title.
                    listener = ModifyRoomTitleListener(this@RoomTitleEditDialog, text)
                }.executeAlt()
            }
        }
    }

    interface TitleEditListener {
        fun getTitle(): String
        fun onTitleChanged(title: String)
    }
}
