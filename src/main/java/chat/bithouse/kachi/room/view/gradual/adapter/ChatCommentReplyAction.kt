/*
 * Opens the user-info view for the author of a chat comment by copying the comment's user id,
 * nickname, avatar and gender into a new BizUserInfo and handing it to the room view.
 */
package chat.bithouse.kachi.room.view.gradual.adapter

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class ChatCommentReplyAction(
    private val holder: ChatAdapter.ChatCommentViewHolder,
    private val adapter: ChatAdapter,
) : () -> Unit {
    override fun invoke() {
        // Nothing happens without a bound comment, and a null link anywhere in the listener chain
        // also skips the call.
        holder.comment?.let { comment ->
            val info = BizUserInfo()
            info.uid = comment.userid
            info.nickname = comment.nickname
            info.avatar = comment.avatar
            info.gender = comment.gender
            adapter.listener?.manager?.chatListener?.roomView?.showUserInfo(info)
        }
    }
}
