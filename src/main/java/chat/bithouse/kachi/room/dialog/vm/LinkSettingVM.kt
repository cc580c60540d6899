/*
 * Sends room link settings to the server and reports each outcome through one-shot events. Each
 * request object works by callbacks, and suspendCancellableCoroutine turns its onData or onError
 * callback into a resumed value or a thrown IllegalStateException. withContext runs each request
 * on the IO dispatcher. updateMicModel and updateSeatCount wrap this in launchInViewModel. They
 * post Success from the block and Fail from its onError handler to micModelStatus or
 * seatCountStatus, and observers read these through the two Source fields.
 */
package chat.bithouse.kachi.room.dialog.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.link.request.BizLinkModeChangeRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class LinkSettingVM : ViewModel() {
    /**
     * Private event holder, exposed below as micModelStatusSource for observers to read.
     */
    private val micModelStatus = SingleLiveEvent<MicModelStatus>()
    val micModelStatusSource: SingleLiveEvent<MicModelStatus> = micModelStatus

    private val seatCountStatus = SingleLiveEvent<SeatCountStatus>()
    val seatCountStatusSource: SingleLiveEvent<SeatCountStatus> = seatCountStatus

    /**
     * Sends helperNumber as the request's seatNum. A failure comes back as a thrown
     * IllegalStateException carrying the server message, never as Result.failure, so callers have
     * to catch it.
     */
    suspend fun modifyRoomInfo(roomId: String, helperNumber: Int): Result<Unit> {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<Result<Unit>> { cont ->
                RoomUpdateRoomInfoRequest().apply {
                    this.liveId = roomId
                    this.seatNum = helperNumber
                    this.listener = object : SimpleModelRequestListener<Any>() {
                        override fun onData(info: BizInfo<Any>) {
                            cont.resume(Result.success(Unit))
                        }

                        override fun onError(code: Int, message: String, info: BizInfo<Any>?) {
                            cont.resumeWithException(
                                IllegalStateException(message),
                            )
                        }
                    }
                }.executeAlt()
            }
        }
    }

    /**
     * Requests mode 2 for free mic or 1 for ordered mic. On failure, Fail reports the opposite
     * mode as the previous one: a failed switch to free mic (2) reports 1.
     */
    fun updateMicModel(roomId: String, isUsedFreeMic: Boolean) {
        launchInViewModel(
            block = {
                val newMicModel = withContext(Dispatchers.IO) {
                    suspendCancellableCoroutine<Int> { cont ->
                        // 2 = free mic, 1 = ordered mic
                        val newMicModel =
                            if (isUsedFreeMic)
                                2
                            else
                                1
                        // The click event is logged before the request is sent, so it is recorded
                        // even when the change fails.
                        if (isUsedFreeMic) {
                            EventAgentWrapper.onEvent("on_free_mic_click")
                        } else {
                            EventAgentWrapper.onEvent("on_order_mic_click")
                        }
                        BizLinkModeChangeRequest().apply {
                            this.liveId = roomId
                            this.micMode = newMicModel
                            // The app's version name is sent with every mode change request.
                            this.version = BizUtils.getVersionName()
                            this.listener = object : SimpleModelRequestListener<Any>() {
                                override fun onData(info: BizInfo<Any>) {
                                    cont.resume(newMicModel)
                                }

                                override fun onError(code: Int, message: String, info: BizInfo<Any>?) {
                                    // The failure is shown as a toast here, and then the exception
                                    // leaves the block.
                                    ToastUtils.showTextOrNetworkError(message)
                                    cont.resumeWithException(IllegalStateException(message))
                                }
                            }
                        }.executeAlt()
                    }
                }
                micModelStatus.value = MicModelStatus.Success()
            },
            onError = { _, m ->
                val oldMicModel = if (isUsedFreeMic) 1
                    else 2
                micModelStatus.value = MicModelStatus.Fail(oldMicModel, m)
            }
        )
    }

    /**
     * The seat count comes first here, the reverse of modifyRoomInfo's argument order. Success is
     * posted only if modifyRoomInfo returns without throwing.
     */
    fun updateSeatCount(seatCount: Int, roomId: String) {
        launchInViewModel(
            block = {
                modifyRoomInfo(roomId, seatCount)
                seatCountStatus.value = SeatCountStatus.Success
            },
            onError = { _, m ->
                seatCountStatus.value = SeatCountStatus.Fail(m)
            }
        )
    }
}
