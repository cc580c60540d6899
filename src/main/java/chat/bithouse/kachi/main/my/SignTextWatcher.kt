/*
 * Caps the signature input at 240 characters and keeps the dialog's counter text and selected
 * state in step with the length.
 */
package chat.bithouse.kachi.main.my

import android.text.Editable
import android.text.TextWatcher
import chat.bithouse.kachi.biz.base.utils.BizUtils

/**
 * 签名监听，实现文字限制输入长度和计数功能
 */
class SignTextWatcher(val activity:UserEditActivity) :TextWatcher{
    override fun afterTextChanged(editable: Editable) {

        // Extra text is cut back to 240 characters and the cursor is placed at the end. The
        // deletion fires this watcher again, which then leaves the text alone.
        if (editable.length > 240) {
            editable.delete(240, editable.length)
            activity.modifySignDialog?.signEdit?.setSelection(240)
        }
        // The counter is written into confirmView and reversed for right-to-left layouts, so 12
        // characters show "12/240", or "240/12" when RTL.
        activity.modifySignDialog?.confirmView?.text = if (BizUtils.isRtl()) "240/${editable.length}" else "${editable.length}/240"
        // countView is selected once any text exists.
        activity.modifySignDialog?.countView?.isSelected = editable.length > 0
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
