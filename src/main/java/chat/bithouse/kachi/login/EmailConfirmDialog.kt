/*
 * Wires the confirm button and close icon of the email confirmation layout to
 * EmailDialogClickListener objects that get this dialog and codes 0 and 1. A view missing from the
 * layout is skipped through the safe call.
 */
package chat.bithouse.kachi.login

import android.content.Context
import android.view.View

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.CenterShowDialog

import unnamed.EmailDialogClickListener

class EmailConfirmDialog(context: Context) : CenterShowDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_login_email_confirm

    override fun initViews() {
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener(EmailDialogClickListener(this, 0))
        findViewById<View>(R.id.iv_close_email_confirm)?.setOnClickListener(EmailDialogClickListener(this, 1))
    }

    companion object {
        const val defaultCode = 0
    }
}
