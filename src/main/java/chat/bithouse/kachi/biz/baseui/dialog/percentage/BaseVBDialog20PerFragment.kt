/*
 * Adds nothing, so it inherits the percentage-based window layout unchanged.
 */
package chat.bithouse.kachi.biz.baseui.dialog.percentage

import androidx.viewbinding.ViewBinding

abstract class BaseVBDialog20PerFragment<T : ViewBinding> : BaseVBDialogPerFragment<T>() {
}
