/*
 * Resets the comment bubble of the held view holder when invoked as a no-argument function.
 */
package chat.bithouse.kachi.room.view.gradual.adapter

class ChatCommentResetBubbleAction(private val holder: ChatAdapter.ChatCommentViewHolder) : () -> Unit {
    override fun invoke() {
        holder.resetBubble()
    }
}
