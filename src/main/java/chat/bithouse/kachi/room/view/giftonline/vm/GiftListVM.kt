/*
 * Loads a room's gift ranking for a user: the user's own entry, a first page and then further
 * pages. getGiftList resets the shared offset and getMoreGiftList continues from the offset the
 * server last returned, so a refresh should come before paging. Both list calls go through
 * getGiftListApi, which suspends until a nested request resumes it. Each outcome is posted as a
 * Result on its own SingleLiveEvent.
 */
package chat.bithouse.kachi.room.view.giftonline.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.room.view.giftonline.api.GiftListApi
import chat.bithouse.kachi.room.view.giftonline.data.RoomGiftListResultInfo
import chat.bithouse.kachi.room.view.giftonline.data.RoomGiftOnlineUIState
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GiftListVM : ViewModel() {

    /**
     * Paging cursor shared by both list calls. It is replaced by the server's offset only after a
     * page succeeds, so a failed call leaves it unchanged and a retry asks for the same page.
     */
    private var offset = 0
    /**
     * Page size sent as the request limit, converted to Int at the call.
     */
    private val pageSize: Byte = 15

    private val currentGiftInfoResult = SingleLiveEvent<Result<BizUserInfo>>()
    val currentGiftInfoResultLiveData = currentGiftInfoResult
    fun getCurrentGiftInfo(roomId: String, userId: String) {
        launchInViewModel({
            val api = RetrofitClient.getInstance().retrofit.create(GiftListApi::class.java)
            val apiResult = api.getMyGiftRanking(roomId, userId)
            val bizUserInfo = apiResult.data
            // A reply without data becomes a failure that carries the server's errmsg, even though
            // the request itself completed.
            val result = if (bizUserInfo != null) {
                Result.success(bizUserInfo)
            } else Result.failure(IllegalStateException(apiResult.errmsg))
            currentGiftInfoResult.value = result
        }, { _, msg ->
            currentGiftInfoResult.value = Result.failure(IllegalStateException(msg))
        })
    }

    // 从后台拿到数据
    private val giftListResult =
        SingleLiveEvent<Result<Pair<List<RoomGiftOnlineUIState>, Boolean?>>>()
    val giftListResultLiveData = giftListResult

    fun getGiftList(roomId: String, userId: String) {
        launchInViewModel({
            // Resetting here makes a refresh start from the first page no matter how many pages
            // getMoreGiftList has already loaded.
            offset = 0
            var apiResult = getGiftListApi(roomId, userId, offset)
            offset = apiResult.offset

            // Entries are mapped to UI state on Dispatchers.Default, and a null list gives an
            // empty list.
            val users = withContext(Dispatchers.Default) {
                apiResult.list?.map { bizUserRound->
                    val ranking = bizUserRound.ranking
                    RoomGiftOnlineUIState(
                        bizUserRound
                    )
                } ?: ArrayList()
            }

            // The second value of the pair is hasMore(), which may be null.
            giftListResult.value = Result.success(Pair(users, apiResult.hasMore()))
        }, { _, msg ->
            giftListResult.value = Result.failure(Exception(msg))
        })
    }

    /**
     * Bridges a request made in a nested launchInViewModel into a suspend result. Every failure
     * path resumes the caller with an exception, so the caller's failure lambda handles it.
     */
    private suspend fun getGiftListApi(
        roomId: String,
        userId: String,
        offset: Int,
    ): RoomGiftListResultInfo = suspendCancellableCoroutine { outerCoroutine ->

        launchInViewModel({
            val api = RetrofitClient.getInstance().retrofit.create(GiftListApi::class.java)
            val apiResult = api.getGiftRankings(roomId, userId, offset, pageSize.toInt())
            val errno = apiResult.errno
            val giftListResultInfo = apiResult.data
            // Any nonzero errno is reported with the generic network string, and the server's own
            // message is dropped.
            if (errno != 0) {
                outerCoroutine.resumeWithException(
                    IllegalStateException(
                        StringUtils.getString(R.string.wangluo_wu_toast)
                    )
                )
                return@launchInViewModel
            }
            // A null or empty list is also a failure, with no message, so running out of entries
            // does not arrive as an empty success.
            if (giftListResultInfo?.list.isNullOrEmpty()) {
                outerCoroutine.resumeWithException(IllegalStateException())
                return@launchInViewModel
            }
            // The check above guarantees that the data is non-null here.
            outerCoroutine.resume(giftListResultInfo!!)
        }, { _, msg ->
            outerCoroutine.resumeWithException(IllegalStateException(msg))
        })
    }

    // 从后台获取到的更多礼物榜单
    private val moreGiftListResult =
        SingleLiveEvent<Result<Pair<List<RoomGiftOnlineUIState>, Boolean?>>>()

    val moreGiftListResultLiveData = moreGiftListResult

    fun getMoreGiftList(roomId: String, userId: String) {
        launchInViewModel({
            // Uses the offset left by the last successful page. If no page has loaded yet, this is
            // still 0.
            var apiResult = getGiftListApi(roomId, userId, offset)
            offset = apiResult.offset
            val users = withContext(Dispatchers.Default) {
                apiResult.list?.map { bizUserRound ->
                    val ranking = bizUserRound.ranking
                    RoomGiftOnlineUIState(
                        bizUserRound
                    )
                } ?: ArrayList()
            }

            // Posted on its own event so that observers can tell a further page apart from a
            // refresh.
            moreGiftListResult.value = Result.success(Pair(users, apiResult.hasMore()))

        }, { _, msg ->
            moreGiftListResult.value = Result.failure(Exception(msg))
        })
    }
}
