/*
 * Drives the room level dialog. It loads level and task info through Retrofit and publishes each
 * outcome as a Result on a shared flow. It also updates the room intro through a callback request
 * that runs inside a coroutine.
 */
package chat.bithouse.kachi.room.dialog.like.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.room.data.RoomLevelTaskInfo
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class RoomLevelInfoVM : ViewModel() {
    /**
     * There is no replay, so a result emitted while nothing collects is lost. The single buffer
     * slot lets tryEmit succeed without suspending when a collector lags by one value.
     */
    val resultFlow = MutableSharedFlow<Result<RoomLevelTaskInfo>>(extraBufferCapacity = 1)
    val exposedFlow: SharedFlow<Result<RoomLevelTaskInfo>> = resultFlow

    /**
     * Emits nothing to resultFlow; feedback reaches the user only through the listener's toasts.
     */
    fun editRoomIntro(roomId: String, content: String) {
        launchInViewModel {
            // Suspends until the request listener reports a result
            suspendCancellableCoroutine { cont ->
                val listener = ModifyRoomIntroListener(cont)
                val request = RoomUpdateRoomInfoRequest()
                request.liveId = roomId
                request.contents = content
                // The listener must be attached before executeAlt, since it is the only thing that
                // resumes the suspended coroutine.
                request.listener = listener
                request.executeAlt()
            }
        }
    }

    fun getLevelAndTasksInfo(liveId: String) {
        launchInViewModel({
            val api = RetrofitClient.getInstance().retrofit.create(RoomLevelInfoApi::class.java)
            val bizInfo = api.getLevelAndTasksInfo(liveId)
            // A response with null data becomes a failure carrying errmsg, or the network-error
            // string if errmsg is null, and the early return skips the success emit.
            val data =
                bizInfo.data ?: run {
                    resultFlow.tryEmit(Result.failure(IllegalStateException(bizInfo.errmsg ?: StringUtils.getString(R.string.wangluo_wu_toast))))
                    return@launchInViewModel
                }
            resultFlow.tryEmit(Result.success(data))
        }, { errCode, errMsg ->
            resultFlow.tryEmit(Result.failure(IllegalStateException(errMsg)))
        })
    }
}
