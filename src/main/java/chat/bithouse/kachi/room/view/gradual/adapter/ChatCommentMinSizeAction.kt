/*
 * Sets the given width and height as the minimum size of a comment's content view, as a
 * two-argument function.
 */
package chat.bithouse.kachi.room.view.gradual.adapter

class ChatCommentMinSizeAction(private val holder: ChatAdapter.ChatCommentViewHolder) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        // Does nothing when the holder has no content view.
        holder.contentView?.let {
            it.minimumWidth = width
            it.minimumHeight = height
        }
    }
}
