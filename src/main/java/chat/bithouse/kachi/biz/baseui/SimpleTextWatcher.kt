/*
 * Gives TextWatcher empty beforeTextChanged and afterTextChanged bodies, so subclasses need
 * implement only onTextChanged.
 */
package chat.bithouse.kachi.biz.baseui

import android.text.Editable
import android.text.TextWatcher

/**
 * desc : 简化实现的 TextWatcher
 */
abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
