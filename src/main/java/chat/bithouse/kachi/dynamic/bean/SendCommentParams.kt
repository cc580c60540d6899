/*
 * Request values for sending a comment, the moment id and its text, both null until set.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 发送评论参数
 * */
@Keep
class SendCommentParams : BizDataInfo() {

    var momentId: Long? = null

    var text: String? = null

}
