/*
 * Copies the text shown in a chat comment's content view to the clipboard, passing a localized
 * copy-success string along with it.
 */
package chat.bithouse.kachi.room.view.gradual.adapter

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils

class ChatCommentCopyAction(private val holder: ChatAdapter.ChatCommentViewHolder) : () -> Unit {
    override fun invoke() {
        // Null is passed when the content view or its text is missing.
        BizUtils.copyToClipboard(holder.contentView?.text?.toString(), StringUtils.getString(R.string.copy_success))
    }
}
