package unnamed

import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.biz.baseui.dialog.intimate.BizBaseIntimateLockDialog

/**
 * Gift-panel notice for a gift that needs more intimacy: the shared intimacy lock dialog with
 * content as its text, shown under the caller's tag so the panel can find it.
 */
class IntimateLockDialog {

    var content: String? = null

    fun showDialog(manager: FragmentManager, tag: String?) {
        val dialog = BizBaseIntimateLockDialog()
        content?.let { dialog.contentText = it }
        dialog.show(manager, tag)
    }
}
