/*
 * Details-list row of item type 3 that wraps one comment.
 */
package chat.bithouse.kachi.dynamic.bean

class DynamicCommentContent(val comment: CommentBean.Comment) : DynamicDetailsUIState() {
    override val itemType: Int
        get() = 3
}
