package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 删除评论参数
 * */
@Keep
class DeleteCommentParams : BizDataInfo() {

    /**
     * momentId is Long and commentId Int, while CommentBean.Comment.commentId is a String; convert
     * when building.
     */
    var momentId: Long? = null

    var commentId: Int? = null

}
