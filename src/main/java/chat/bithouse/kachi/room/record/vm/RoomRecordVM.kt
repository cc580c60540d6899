/*
 * Loads a room's operation log in pages and publishes them through two SingleLiveEvent streams,
 * one for the first page and one for later pages. getRoomRecord restarts from offset 0 and bumps a
 * generation counter. getMoreRoomRecord records the counter before its request and drops its
 * response if a refresh began meanwhile. Both save the offset the server returns as the start of
 * the next page. Failures come out as Result.failure carrying the error message.
 */
package chat.bithouse.kachi.room.record.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.room.record.bean.RoomRecordBean

class RoomRecordVM : ViewModel() {
    /**
     * Sent as the num query parameter after toInt, so each request asks for 15 records.
     */
    private val pageSize = 15.toByte()
    /**
     * Never incremented locally: after each page it takes the value the server returns, so the
     * server decides where the next page starts.
     */
    private var offset = 0
    /**
     * Bumped on each refresh so load-more responses started before it are dropped.
     */
    private var generation = 0
    private val roomRecords = SingleLiveEvent<Result<List<RoomRecordBean.Record>>>()
    val roomRecordsLive: LiveData<Result<List<RoomRecordBean.Record>>> = roomRecords
    private val moreRoomRecords = SingleLiveEvent<Result<List<RoomRecordBean.Record>>>()
    val moreRoomRecordsLive: LiveData<Result<List<RoomRecordBean.Record>>> =
        moreRoomRecords

    fun getMoreRoomRecord(liveId: String) {
        // Taken before launching so the check after the network call can detect a refresh that ran
        // while this request was in flight.
        val requestGeneration = generation
        launchInViewModel({
            val roomRecordApi = RetrofitClient.getInstance().retrofit.create(RoomRecordApi::class.java)
            val roomRecordsBizInfo =
                roomRecordApi.getRoomOpLog(liveid = liveId, offset, pageSize.toInt())
            // Example: load-more records 2, then a refresh raises the counter to 3, so this
            // response is discarded and offset and moreRoomRecords stay unchanged.
            if (requestGeneration != generation) return@launchInViewModel
            val data = roomRecordsBizInfo.data
            if (data != null) {
                offset = data.offset
                val records = data.data ?: emptyList()
                moreRoomRecords.value = Result.success(records)
            } else {
                // A missing data body is reported as an empty success page, and offset keeps its
                // previous value.
                moreRoomRecords.value = Result.success(emptyList())
            }
        }, onError = { _, msg ->
            moreRoomRecords.value = Result.failure(IllegalStateException(msg))
        })
    }

    fun getRoomRecord(liveId: String) {
        // Incremented synchronously before the coroutine starts, so any older load-more response
        // that arrives later sees the mismatch.
        generation++
        launchInViewModel({
            // Reset so the request below asks for the first page.
            offset = 0
            val roomRecordApi = RetrofitClient.getInstance().retrofit.create(RoomRecordApi::class.java)
            val roomRecordsBizInfo = roomRecordApi.getRoomOpLog(liveid = liveId, offset, pageSize.toInt())
            val data = roomRecordsBizInfo.data
            if (data != null) {
                offset = data.offset
                val records = data.data ?: emptyList()
                roomRecords.value = Result.success(records)
            } else {
                roomRecords.value = Result.success(emptyList())
            }
        }, onError = { _, msg ->
            roomRecords.value = Result.failure(IllegalStateException(msg))
        })
    }
}
