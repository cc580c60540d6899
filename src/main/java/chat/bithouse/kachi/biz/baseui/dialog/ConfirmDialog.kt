/*
 * Confirmation dialog with a title, a message, and cancel and confirm buttons on the
 * dialog_confirm layout. Both buttons route to onClick, which tells the listener and then
 * dismisses. When no listener is set, a tap only closes the dialog.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.R
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ConfirmDialog(context: Context) : CenterShowDialog(context) {

    var titleView : TextView? = null
    var contentView : TextView? = null
    var cancelButton : TextView? = null
    var sureButton : TextView? = null

    var listener: ConfirmDialogListener? = null

    /**
     * This runs from the CenterShowDialog constructor. The titleView and contentView text is not
     * set here.
     */
    override fun initViews() {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        findViewById<TextView>(R.id.btn_cancel).apply {
            cancelButton = this
        }?.setOnClickListener(this)
        findViewById<TextView>(R.id.btn_sure).apply {
            sureButton = this
        }?.setOnClickListener(this)
    }

    /**
     * The listener is called before dismiss, so it still sees the dialog showing and can read its
     * views.
     */
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        when (v?.id) {
            R.id.btn_cancel -> {
                listener?.onCancel(this)
                dismiss()
            }
            R.id.btn_sure -> {
                listener?.onConfirm(this)
                dismiss()
            }
        }
    }
}
