/*
 * Holds one page of comments on a moment, with its owner, a visibility flag and paging values.
 * Each nested Comment carries its text, timestamps and writer, and compares the writer's uid with
 * the current uid to decide whether the viewer wrote it and may delete it.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.google.gson.annotations.Expose

@Keep
class CommentBean : BizDataInfo() {

    var momentOwner: String? = null
    var commentVisible: Int? = null
    var commentList: ArrayList<Comment>? = null
    var offset = 0

    var more: Boolean = false

    /**
     * 检验评论是否可见
     */
    fun checkCommentVisible(): Boolean {
        // True only when commentVisible is exactly 1, so null, 0 or any other value gives false.
        return commentVisible != null && commentVisible == 1
    }

    /**
     * 是否有更多评论
     */
    fun hasMore(): Boolean {
        return more
    }

    @Keep
    class Comment : BizDataInfo() {

        var content: String? = null
        var commentId: String? = null
        var commentTimestamp: Long? = null
        var currentTimestamp: Long? = null
        var userInfo: BizUserInfo? = null

        @Expose
        var isDisplayNoVisibleText = false
        @Expose
        var noVisibleText: String? = null

        /** Whether this user wrote the comment. */
        val isMine: Boolean get() = userInfo?.uid == BizUtils.getUid()

        /** Whether this user may delete the comment: only its writer may. */
        val canDel: Boolean get() = isMine

    }
}
