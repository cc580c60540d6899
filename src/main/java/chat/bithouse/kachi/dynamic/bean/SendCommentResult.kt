/*
 * Wraps the comment returned after sending, which may be null.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class SendCommentResult : BizDataInfo() {
    var comment: CommentBean.Comment? = null
}
