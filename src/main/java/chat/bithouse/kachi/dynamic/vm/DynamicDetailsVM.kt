/*
 * Drives a post-details screen: it loads a post and its comment pages through Retrofit, sends and
 * deletes comments, and reports each outcome as a DynamicDetailsStatus on one shared flow. A first
 * load builds a mixed row list of details, count and comment rows, then an empty, banned or limit
 * row. Later pages hold only comment rows plus a possible notice. The offset field carries the
 * paging cursor between loadDynamicDetails and loadMoreComments.
 */
package chat.bithouse.kachi.dynamic.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import chat.bithouse.kachi.dynamic.bean.CommentBean
import chat.bithouse.kachi.dynamic.bean.DeleteCommentParams
import chat.bithouse.kachi.dynamic.bean.DynamicCommentContent
import chat.bithouse.kachi.dynamic.bean.DynamicCommentCount
import chat.bithouse.kachi.dynamic.bean.DynamicCommentEmpty
import chat.bithouse.kachi.dynamic.bean.DynamicCommentVisibleText
import chat.bithouse.kachi.dynamic.bean.DynamicDetails
import chat.bithouse.kachi.dynamic.bean.SendCommentParams
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Objects
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DynamicDetailsVM : ViewModel() {

    /**
     * Lives in the companion so both loading paths append the same notice; it reads no instance
     * state and only appends to dataList.
     */
    companion object {

        /**
         * 新增评论限制提示信息，在最后一页
         */
        fun addCommentLimitNotice(
            commentBean: CommentBean,
            dataList: ArrayList<Any>,
            commentNums: Int
        ) {
            //1.不是最后一页
            if (commentBean.hasMore()) return

            //2.动态真实可评论
            if (commentBean.checkCommentVisible()) return

            //3.自己的动态
            if (BizUtils.getUid() == commentBean.momentOwner) return

            // A null list counts as zero comments. The notice is added only when this page's size
            // differs from commentNums: total 5 and 3 returned adds it, while total 5 and 5
            // returned does not.
            val commentList = commentBean.commentList ?: listOf()
            //4.评论数和当前评论数一致
            if (commentList.size == commentNums) return

            // The list may also hold the details and count rows. When it holds no comment rows,
            // this page returned no comments, and the all-limit text is used.
            val visibleText = if (dataList.none { it is DynamicCommentContent })
                Objects.requireNonNull(StringUtils.getString(R.string.comment_all_limit))
            else
                Objects.requireNonNull(StringUtils.getString(R.string.comment_others_limit))

            // The notice always goes after every row already in the list.
            dataList.add(DynamicCommentVisibleText(visibleText))
        }
    }

    /**
     * There is no replay, so a collector that subscribes late misses earlier events. tryEmit never
     * suspends: with no collector the event is lost, and once three events wait unread it returns
     * false and drops the event.
     */
    private val mutableStatus = MutableSharedFlow<DynamicDetailsStatus>(extraBufferCapacity = 3)
    val status: SharedFlow<DynamicDetailsStatus> = mutableStatus
    /**
     * Paging cursor sent to getCommentList. loadDynamicDetails resets it to 0, and each received
     * page replaces it with the server's offset.
     */
    var offset = 0

    /**
     * 加载动态详情以及留言
     */
    fun loadDynamicDetails(
        momentId: String?,
    ) {
        // The details and the first comment page are requested at the same time. Each async block
        // catches its own exception, so one failure does not cancel the other.
        launchInViewModel({
            val dynamicDetailsDeferred = async {
                try {
                    val info =
                        RetrofitClient.instance.retrofit.create(DynamicDetailsApi::class.java).getDetails(
                            momentId ?: "",
                        )
                    Result.success(info)
                } catch (e: Exception) {
                    // Result keeps the exception so the failure branch below can rethrow it.
                    Result.failure(e)
                }
            }

            val commentDeferred = async {
                try {
                    // Reset here as well because the early return on failure skips the assignment
                    // further down.
                    offset = 0
                    RetrofitClient.instance.retrofit.create(DynamicDetailsApi::class.java).getCommentList(
                        momentId ?: "",
                        0,
                    ).data?.run {
                        this
                    }
                } catch (e: Exception) {
                    // A failed comment request gives null, which is then treated as an empty first
                    // page rather than as an error.
                    null
                }
            }

            val dynamic = dynamicDetailsDeferred.await()
                .getOrNull()
                ?.run {
                    // A call that succeeded but has null data or a null momentDetail is also
                    // treated as a failure.
                    data?.momentDetail
                }
            val commentBean = commentDeferred.await()

            if (dynamic == null) {
                // If the details request threw, getOrThrow rethrows that exception here instead of
                // emitting. The errno is read only when the call returned without a moment detail.
                mutableStatus.tryEmit(
                    DynamicDetailsStatus.DynamicDetailsFail(
                        dynamicDetailsDeferred.await().getOrThrow().errno,
                        Objects.requireNonNull(StringUtils.getString(R.string.wangluo_wu_toast)),
                    )
                )
                return@launchInViewModel
            }

            // The details event is emitted before the comment-list event, and both come from this
            // single load.
            mutableStatus.tryEmit(
                DynamicDetailsStatus.DynamicDetailsSuccess(dynamic)
            )

            val commentList = commentBean?.commentList ?: ArrayList()
            val hasMore = commentBean?.hasMore() ?: false
            // With no comment page the cursor falls back to 0, so the next loadMoreComments starts
            // from the beginning.
            offset = commentBean?.offset ?: 0

            // Row order is the details row, the count row, the comment rows and then at most one
            // trailing status row.
            val newList = ArrayList<Any>()
            newList.add(DynamicDetails(dynamic))
            newList.add(DynamicCommentCount().apply { count = dynamic.totalCommentNums ?: 0 })
            newList.addAll(commentList.map { DynamicCommentContent(it) })

            //评论能力检测
            if (!dynamic.checkCommentEnable()) {
                //评论被禁止
                val txt = if (dynamic.checkIsMyDynamic())
                    StringUtils.getString(R.string.comment_banned_tips_self)
                else
                    StringUtils.getString(R.string.comment_banned_tips_others)
                newList.add(DynamicCommentVisibleText(Objects.requireNonNull(txt)))
            } else {
                // A null total is not equal to 0, so it takes the else branch and is passed on as
                // 0. With an empty page, 0 equals 0 and no notice is added.
                if (dynamic.totalCommentNums == 0) {
                    //当前动态没有评论，并且还能评论
                    newList.add(DynamicCommentEmpty())
                } else {
                    //已是最后一页时，补充评论限制提示
                    if (!hasMore && commentBean != null) {
                        // Example: total 10, first page of 4 and no more pages. Because 4 differs
                        // from 10, a limit row is added unless the earlier checks return first.
                        addCommentLimitNotice(
                            commentBean,
                            newList,
                            dynamic.totalCommentNums ?: 0
                        )
                    }
                }
            }

            // hasMore is emitted so the screen knows whether more pages remain.
            mutableStatus.tryEmit(
                DynamicDetailsStatus.DynamicCommentSuccess(newList, hasMore)
            )

        }, { errno: Int, msg: String ->
            mutableStatus.tryEmit(
                DynamicDetailsStatus.DynamicDetailsFail(errno, msg)
            )
        })
    }

    /**
     * 加载更多的留言
     */
    fun loadMoreComments(
        commentNums: Int,
        momentId: String,
    ) {
        launchInViewModel({
            // Uses the cursor left by the previous load. If loadDynamicDetails has not run yet,
            // this starts at 0.
            val info = RetrofitClient.instance.retrofit.create(DynamicDetailsApi::class.java).getCommentList(
                momentId,
                offset,
            )
            // When data is null, a comment failure is emitted and the cursor does not advance, so
            // a retry asks for the same page.
            val commentBean = info.data ?: run {
                mutableStatus.tryEmit(
                    DynamicDetailsStatus.DynamicCommentFail(
                        StringUtils.getString(R.string.wangluo_wu_toast)
                    )
                )
                return@launchInViewModel
            }
            val commentList = commentBean.commentList ?: ArrayList()
            val hasMore = commentBean.hasMore()

            offset = commentBean.offset

            val newList = ArrayList<Any>()

            // Only comment rows go into this list. On an empty page, addCommentLimitNotice finds
            // no DynamicCommentContent and picks the all-limit text.
            newList.addAll(commentList.map { DynamicCommentContent(it) })

            // commentNums comes from the caller and is compared with this page's size alone. For
            // example, 20 total with 8 on the last page adds a notice.
            addCommentLimitNotice(
                commentBean,
                newList,
                commentNums
            )

            mutableStatus.tryEmit(
                DynamicDetailsStatus.DynamicCommentSuccess(newList, hasMore)
            )
        }, { _: Int, msg: String ->
            mutableStatus.tryEmit(
                DynamicDetailsStatus.DynamicCommentFail(msg)
            )
        })
    }

    /**
     * 发送留言/回复
     */
    fun sendComment(
        momentId: String,
        comment: String,
    ) {
        launchInViewModel({
            val info = RetrofitClient.instance.retrofit.create(DynamicDetailsApi::class.java).sendComment(
                SendCommentParams().apply {
                    // A non-numeric momentId becomes null here instead of throwing.
                    this.momentId = momentId.toLongOrNull()
                    text = comment
                }
            )
            val sendCommentResultBean = info.data?.run {
                this
            }

            val resultComment = sendCommentResultBean?.comment
            // A response that carries no comment object is reported as a failure with the generic
            // network text.
            if (resultComment != null) {
                mutableStatus.tryEmit(
                    DynamicDetailsStatus.SendCommentSuccess(resultComment)
                )
            } else {
                mutableStatus.tryEmit(
                    DynamicDetailsStatus.SendCommentFail(
                        Objects.requireNonNull(StringUtils.getString(R.string.wangluo_wu_toast))
                    )
                )
            }

        }, { errorCode, errorMsg ->
            if (errorCode == 2006) {
                // For this error code, errorMsg is parsed as JSON into SocketDiamondsDesc and
                // shown in a dialog, and SendCommentFail is not emitted. runCatching swallows
                // parse errors, so a malformed message shows nothing.
                runCatching {
                    // The anonymous TypeToken subclass passes the generic target type to Gson.
                    val type = object : TypeToken<SocketDiamondsDesc>() {}.type
                    val desc = Gson().fromJson<SocketDiamondsDesc>(errorMsg, type)
                    desc?.let {
                        (ActivityUtils.getTopActivity() as? FragmentActivity)?.let {
                            // The dialog opens only when the top activity is a FragmentActivity;
                            // any other activity gets no dialog and no status event.
                            val diamondsDescDialog = DiamondsDescDialog()
                            diamondsDescDialog.diamondsDesc = desc
                            diamondsDescDialog.commitFragment(
                                it.supportFragmentManager,
                                null
                            )
                        }
                    }
                }
            } else {
                mutableStatus.tryEmit(
                    DynamicDetailsStatus.SendCommentFail(
                        errorMsg
                    )
                )
            }
        })
    }

    /**
     * 删除留言
     */
    fun deleteComment(
        momentId: String,
        commentId: String,
    ) {
        launchInViewModel({
            val info = RetrofitClient.instance.retrofit.create(DynamicDetailsApi::class.java).deleteComment(
                DeleteCommentParams().apply {
                    this.momentId = momentId.toLongOrNull()
                    // A non-numeric commentId, or one outside Int range, becomes null.
                    this.commentId = commentId.toIntOrNull()
                }
            )

            // The response body is not inspected, so reaching this line counts as success. The
            // original string id is emitted.
            mutableStatus.tryEmit(
                DynamicDetailsStatus.DeleteCommentSuccess(commentId)
            )
        }, { _: Int, msg: String ->
            mutableStatus.tryEmit(
                DynamicDetailsStatus.DeleteCommentFail(msg),
            )
        })
    }
}
