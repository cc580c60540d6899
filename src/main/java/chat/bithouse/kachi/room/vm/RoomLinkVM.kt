/*
 * Exposes two one-shot LiveData streams for room seat requests, and tags each result with the
 * caller's tag so observers can match it to their request. loadSeatData and switchMicPos run
 * through launchInViewModel. Each turns a server payload, a server error message or a thrown error
 * into a success or failure RoomRequestResult. The companion function sends a quit request on its
 * own IO scope, separate from any ViewModel lifetime.
 */
package chat.bithouse.kachi.room.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RoomLinkVM : ViewModel() {
    /**
     * Only this class posts to the SingleLiveEvent; observers get the read-only seatData view.
     */
    private val _seatData = SingleLiveEvent<RoomRequestResult<BizMsgLinkInfo>>()
    val seatData: LiveData<RoomRequestResult<BizMsgLinkInfo>> get() = _seatData

    private val _micPos = SingleLiveEvent<RoomRequestResult<Unit>>()
    val micPos: LiveData<RoomRequestResult<Unit>> get() = _micPos

    fun loadSeatData(isPk: Int, tag: String) {
        launchInViewModel(
            { ->
                val api =
                    RetrofitClient.instance.retrofit.create(RoomLinkApi::class.java)
                api.getMicInfoListWithPk(
                    tag,
                    isPk
                ).run {
                    // A null payload is reported as a failure carrying the server's errmsg.
                    if (data != null) {
                        _seatData.value = data?.let { RoomRequestResult(Result.success(it), tag) }
                    } else {
                        _seatData.value =
                            RoomRequestResult(
                                Result.failure(IllegalStateException(errmsg)),
                                tag
                            )
                    }
                }
            },
            onError = { _, msg ->
                _seatData.value =
                    RoomRequestResult(Result.failure(IllegalStateException(msg)), tag)
            }
        )
    }

    fun switchMicPos(pos: Int, tag: String, uid: String) {
        launchInViewModel(
            { ->
                val api = RetrofitClient.instance.retrofit.create(RoomLinkApi::class.java)
                api.switchMic(pos, uid).run {
                    // Only a data value of exactly 1 counts as success; any other value, including
                    // null, becomes a failure carrying errmsg.
                    if (data != 1) {
                        _micPos.value =
                            RoomRequestResult(Result.failure(IllegalStateException(errmsg)), tag)
                    } else {
                        _micPos.value = RoomRequestResult(Result.success(Unit), tag)
                    }
                }
            },
            onError = { _, msg ->
                _micPos.value = RoomRequestResult(Result.failure(IllegalStateException(msg)), tag)
            }
        )
    }

    companion object {
        @JvmStatic
        fun destroyRoomLink(tag: String) {
            // A new scope per call rather than viewModelScope, so the request is not cancelled
            // when a ViewModel is cleared; no handle is kept to cancel it.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                try {
                    val api = RetrofitClient.instance.retrofit.create(RoomLinkApi::class.java)
                    // The current time in milliseconds is sent as a string.
                    api.quitRoom(tag, System.currentTimeMillis().toString())
                } catch (_: Exception) {
                    // 忽略异常，不抛出
                }
            }
        }
    }
}
