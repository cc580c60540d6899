package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 删除评论参数
 * */
@Keep
class DeleteCommentParams : BizDataInfo() {

    /**
     * These ids are Int, while CommentBean.Comment.commentId is a String; convert when building.
     */
    var momentId: Int? = null

    var commentId: Int? = null

}
