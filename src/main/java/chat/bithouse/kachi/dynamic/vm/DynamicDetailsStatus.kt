/*
 * Lists each outcome the detail page can report. There is a success and a fail case for loading
 * the moment, loading comments, sending a comment and deleting one.
 */
package chat.bithouse.kachi.dynamic.vm

import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.dynamic.bean.CommentBean

sealed interface DynamicDetailsStatus {
    class DynamicDetailsSuccess(val details: DynamicBean) : DynamicDetailsStatus
    /**
     * Only the detail-load failure carries a numeric error code besides the message.
     */
    class DynamicDetailsFail(val errorCode: Int, val errorMsg: String) : DynamicDetailsStatus

    /**
     * The element type is erased to *, so a collector must cast each item before using it.
     */
    class DynamicCommentSuccess(val comments: ArrayList<*>, val hasMore: Boolean) :
        DynamicDetailsStatus

    class DynamicCommentFail(val errorMsg: String) : DynamicDetailsStatus

    class SendCommentSuccess(val comment: CommentBean.Comment) : DynamicDetailsStatus
    class SendCommentFail(val errorMsg: String) : DynamicDetailsStatus

    class DeleteCommentSuccess(val commentId: String) : DynamicDetailsStatus
    class DeleteCommentFail(val errorMsg: String) : DynamicDetailsStatus
}
