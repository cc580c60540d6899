/*
 * Waits half a second, then asks for 3 audience entries for the header's room and passes the total
 * and the list to updateAudience. The room id is captured before the request, so a response that
 * arrives after the active room has changed is discarded.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.room.data.RoomAudienceResultInfo
import chat.bithouse.kachi.room.request.RoomAudienceRequest
import kotlinx.coroutines.delay

internal suspend fun RoomHeaderManager.loadAudienceAfterDelay() {
    // Cancelling the calling coroutine during this wait means the request is never sent.
    delay(500L)
    val roomId = liveId
    RoomAudienceRequest().apply {
        liveId = ""
        // The room URL comes from the header listener; with no listener, liveId becomes null.
        liveId = (this@loadAudienceAfterDelay.listener as RoomViewHeaderListener?)?.roomUrl
        num = 3
        listener = object : SimpleModelRequestListener<RoomAudienceResultInfo>() {
            override fun onData(info: BizInfo<*>?) {
                if (!isActiveRoom(roomId)) return
                // Null info or null data gives a total of 0 and a null list.
                val data = info?.data as RoomAudienceResultInfo?
                updateAudience(data?.total ?: 0, data?.list)
            }

            override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
                if (!isActiveRoom(roomId)) return
            }
        }
        executeAlt()
    }
}
