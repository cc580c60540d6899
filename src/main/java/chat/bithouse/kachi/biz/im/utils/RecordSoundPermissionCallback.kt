/*
 * Handles the result of a microphone permission request for voice recording. If permission is
 * already held, it opens the recording dialog and passes it the touch-forwarding view and the
 * target id. If permission is denied, it shows a settings prompt instead. A success callback does
 * nothing here.
 */
package chat.bithouse.kachi.biz.im.utils

import android.app.AlertDialog

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.biz.im.dialog.BizIMRecordDialog
import chat.bithouse.kachi.biz.im.view.TouchForwardingTextView

import unnamed.DialogDismissListener
import unnamed.SettingsDialogClickListener

class RecordSoundPermissionCallback(
    val fragmentManager: FragmentManager,
    val touchTextView: TouchForwardingTextView,
    val sourceText: String,
    val activity: FragmentActivity
) : PermissionManager.PermissionRequestCallBack {
    override fun onSuccess() {
    }

    override fun onDenied() {
        // The dialog cannot be cancelled, so the user has to choose either the settings button or
        // the cancel button.
        AlertDialog.Builder(activity)
            .setPositiveButton(R.string.quanxian_anniu_shezhi, SettingsDialogClickListener(activity, 0.toByte()))
            .setNegativeButton(R.string.quanxian_anniu_quxiao, DialogDismissListener(0.toByte()))
            .setCancelable(false)
            .setMessage(R.string.luying_quanxian_tishi)
            .show()
    }

    override fun onAlreadyGranted() {
        // The fields are set inside apply, before the fragment is committed, so the dialog has
        // them by the time it is shown.
        BizIMRecordDialog().apply {
            this.touchForwardView = touchTextView
            this.targetId = sourceText
        }.commitFragment(fragmentManager, null)

    }
}
