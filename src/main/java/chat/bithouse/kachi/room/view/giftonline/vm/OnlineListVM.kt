/*
 * Fetches a room's audience page by page and turns each page into UI states for the gift online
 * list. getOnlineList and loadMoreOnlineList both call getAudience, which wraps the callback-based
 * RoomAudienceRequest in a suspending call. Both then pass the result through convertToUIState and
 * publish it as a one-shot event together with hasMore. The two calls share offset, so
 * getOnlineList must run before paging with loadMoreOnlineList.
 */
package chat.bithouse.kachi.room.view.giftonline.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.room.data.RoomAudienceResultInfo
import chat.bithouse.kachi.room.request.RoomAudienceRequest
import chat.bithouse.kachi.room.view.giftonline.data.RoomGiftOnlineUIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.MiscUtils
import kotlin.coroutines.resume

class OnlineListVM : ViewModel() {

    /**
     * Paging cursor taken from the server's reply rather than counted locally; it is reset only by
     * getOnlineList.
     */
    private var offset = 0

    /**
     * Sent as the request's num, asking for up to 15 audience entries per page.
     */
    private val pageSize: Byte = 15
    private val refreshResult =
        SingleLiveEvent<Result<Pair<List<RoomGiftOnlineUIState>, Boolean?>>>()
    val refreshResultView = refreshResult

    private val loadMoreResult =
        SingleLiveEvent<Result<Pair<List<RoomGiftOnlineUIState>, Boolean?>>>()
    val loadMoreResultView = loadMoreResult

    fun getOnlineList(roomId: String, users: List<BizUserInfo>) {
        // Starts again from offset 0, then stores the returned offset so the next
        // loadMoreOnlineList continues from there.
        launchInViewModel(block = {
            // 首次进来，从0开始
            offset = 0
            val roomAudience = withContext(Dispatchers.IO) { getAudience(roomId, 0) }
            offset = roomAudience.offset
            val userList = withContext(Dispatchers.IO) {
                convertToUIState(roomAudience, users)
            }
            refreshResult.value = Result.success(Pair(userList, roomAudience.hasMore()))
        }, onError = { _, message ->
            MiscUtils.postFailure(Result.failure(Exception(message)), refreshResult)
        })
    }

    /**
     * Reuses the offset stored by the last successful fetch; a failed fetch leaves it unchanged,
     * so a retry asks for the same page.
     */
    fun loadMoreOnlineList(roomId: String, users: List<BizUserInfo>) {
        launchInViewModel(block = {
            val roomAudience = withContext(Dispatchers.IO) { getAudience(roomId, offset) }
            offset = roomAudience.offset
            val userList = withContext(Dispatchers.IO) {
                convertToUIState(roomAudience, users)
            }
            loadMoreResult.value = Result.success(Pair(userList, roomAudience.hasMore()))
        }, onError = { _, message ->
            MiscUtils.postFailure(Result.failure(Exception(message)), loadMoreResult)
        })
    }

    /**
     * Turns the listener callbacks into a suspend result: onData resumes with the data, onError
     * resumes with an IllegalStateException.
     */
    private suspend fun getAudience(roomId: String, offset: Int): RoomAudienceResultInfo {
        return suspendCancellableCoroutine { continuation ->
            val listener = object : SimpleModelRequestListener<RoomAudienceResultInfo>() {
                override fun onError(code: Int, msg: String?, response: BizInfo<*>?) {
                    MiscUtils.resumeWithFailure(
                        IllegalStateException(if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast) else msg),
                        continuation
                    )
                }

                override fun onData(t: BizInfo<*>) {
                    val data = t.data as RoomAudienceResultInfo?
                    if (data == null || data.list.isNullOrEmpty()) {
                        onError(-1, "", null)
                        return
                    }
                    continuation.resume(data)
                }
            }
            RoomAudienceRequest().apply {
                this.liveId = roomId
                this.num = pageSize
                this.offset = offset
                this.listener = listener
            }.executeAlt()
        }
    }

    private suspend fun convertToUIState(
        audienceInfo: RoomAudienceResultInfo,
        currentList: List<BizUserInfo>
    ): List<RoomGiftOnlineUIState> = (audienceInfo.list?.map { userInfo ->
        val find = currentList.find { it.uid == userInfo.uid }
        // count is the seat of the user with the same uid in the passed list, or null when no uid
        // matches.
        RoomGiftOnlineUIState(user = userInfo, count = find?.seat)
    } ?: arrayListOf()).sortedWith(OnlineListComparator())

}
