/*
 * Fetches a room's feed summary and closes rooms, each in a launchInViewModel coroutine with a new
 * RoomHeaderApi proxy. Results go out wrapped in RoomRequestResult and tagged with the live id:
 * loads on a shared flow, closes on a single-fire event.
 */
package chat.bithouse.kachi.room.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.RSAUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.room.data.RoomInfo
import kotlinx.coroutines.flow.MutableSharedFlow

class RoomHeaderVM : ViewModel() {


    /**
     * With no replay, values emitted while nobody collects are lost; the one-slot buffer lets
     * tryEmit succeed while a collector is still handling the previous value.
     */
    val roomInfoFlow = MutableSharedFlow<RoomRequestResult<RoomInfo>>(extraBufferCapacity = 1)
    val roomInfoFlowView get() = roomInfoFlow

    val closeEvent = SingleLiveEvent<Any>()
    val closeEventLive get() = closeEvent

    fun getSimpleFeedInfo(liveId: String) {
        launchInViewModel({
            val api = RetrofitClient.lazyInstance.retrofit.create(RoomHeaderApi::class.java)
            // Null data or a failed call (onError is empty) emits nothing, so collectors only see
            // successes.
            val roomInfo = api.getSimpleFeedInfo(liveId).data ?: return@launchInViewModel
            val pwd = roomInfo.feed?.password
            // A non-blank password is decrypted in place before the info is emitted.
            if (!pwd.isNullOrBlank()) {
                roomInfo.feed?.password = RSAUtils.rsaDecrypt(pwd)
            }
            roomInfoFlow.tryEmit(RoomRequestResult(Result.success(roomInfo), liveId))
        }, onError = { _, _ -> })
    }

    fun closeRoom(liveId: String) {
        launchInViewModel({
            val api = RetrofitClient.lazyInstance.retrofit.create(RoomHeaderApi::class.java)
            val bizInfo = api.closeRoom(liveId)
            val success = bizInfo.data
            // Only data 1 counts as closed; anything else fails with errmsg, or with the
            // wangluo_wu_toast string if errmsg is empty.
            if (success != null && success == 1) {
                closeEvent.value =
                    (RoomRequestResult(Result.success(Unit), liveId))
            } else {
                closeEvent.value =
                    (RoomRequestResult(
                        Result.failure<Unit>(
                            IllegalStateException(
                                bizInfo.errmsg.takeIf { !TextUtils.isEmpty(it) }
                                    ?: StringUtils.getString(R.string.wangluo_wu_toast)
                            )
                        ), liveId
                    ))
            }
        }, onError = { _, errMsg ->
            closeEvent.value =
                (RoomRequestResult(
                    Result.failure<Unit>(
                        IllegalStateException(errMsg)
                    ), liveId
                ))
        })
    }

}
