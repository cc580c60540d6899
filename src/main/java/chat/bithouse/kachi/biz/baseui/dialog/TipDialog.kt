/*
 * Shows a centered tip dialog from dialog_tip with a logo, title, content and cancel and sure
 * buttons. The dialog itself handles both button clicks and forwards them to a TipDialogListener.
 * By default it stays open after a tap, so the listener decides when to close it unless
 * dismissOnClick is set.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import com.tordenix.rum.android.sdk.track.TrackInstrument

class TipDialog(context: Context) : CenterShowDialog(context) {
    var logoView: ImageView? = null
    var titleView: TextView? = null
    var contentView: TextView? = null
    var cancelButton: Button? = null
    var sureButton: Button? = null
    /**
     * False by default: taps only notify the listener, which must call dismiss itself.
     */
    var dismissOnClick: Boolean = false

    var listener: TipDialogListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_tip
    }

    /**
     * Every view field stays null until this runs. Only the two buttons get this dialog as their
     * click listener.
     */
    override fun initViews() {
        logoView = findViewById(R.id.logoIV)
        titleView = findViewById<TextView?>(R.id.tv_title)
        contentView = findViewById<TextView?>(R.id.tv_content)
        cancelButton = findViewById<Button?>(R.id.btn_cancel)
        cancelButton?.setOnClickListener(this)
        sureButton = findViewById<Button?>(R.id.btn_sure)
        sureButton?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        TrackInstrument.trackViewOnClick(v)
        // Any other id, or a null view, is ignored. The listener is notified before the optional
        // dismiss, so it still sees the dialog open.
        when (v?.getId()) {
            R.id.btn_cancel -> {
                this.listener?.onCancel(this)
                if (this.dismissOnClick) {
                    this.dismiss()
                }
            }

            R.id.btn_sure -> {
                this.listener?.onSure(this)
                if (this.dismissOnClick) {
                    this.dismiss()
                }
            }
        }
    }
}
