/*
 * Caps the nickname field at 30 characters and sets the dialog title's selected state by whether
 * any text is present.
 */
package chat.bithouse.kachi.main.my

import android.text.Editable
import android.text.TextWatcher

/**
 * 编辑名字时输入的监听，实现输入时更改文字个数，长度限制
 */
class NickNameTextWatcher(val activity:UserEditActivity) : TextWatcher{
    override fun afterTextChanged(editable: Editable) {
        // Pasting 35 characters deletes positions 30 to 35, and the cursor moves to 30. The
        // deletion fires this watcher again, which then finds 30 and stops.
        if (editable.length > 30) {
            editable.delete(30, editable.length)
            activity.modifyNameDialog?.nameEdit?.setSelection(30)
        }
        // The title is selected only when the length is above zero.
        activity.modifyNameDialog?.titleView?.isSelected = editable.length > 0
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
