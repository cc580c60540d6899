/*
 * Sends the PK start request and publishes its outcome, tagged with the liveId, on the results
 * SharedFlow for observers to collect.
 */
package chat.bithouse.kachi.room.pk.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.room.pk.bean.RoomPKStartParams
import chat.bithouse.kachi.room.vm.RoomRequestResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RoomPKVM : ViewModel() {
    /**
     * With no replay and one extra buffer slot, tryEmit never suspends; outcomes emitted while
     * nobody is collecting are dropped rather than replayed later.
     */
    private val mutableResults = MutableSharedFlow<RoomRequestResult<Any>>(extraBufferCapacity = 1)
    val results: SharedFlow<RoomRequestResult<Any>> = mutableResults
    fun startPK(durationId: Int, liveId: String) {
        launchInViewModel(this, {
            val params = RoomPKStartParams()
            params.liveId = liveId
            params.pkDurationId = durationId
            RetrofitClient.getInstance().retrofit.create(RoomPKApi::class.java).startPk(params)
            // Success is reported with true once startPk returns; the response content is not
            // inspected. The error lambda below wraps the message in an IllegalStateException.
            mutableResults.tryEmit(RoomRequestResult(Result.success(true), liveId))
        }, { code, message ->
            mutableResults.tryEmit(RoomRequestResult(Result.failure(IllegalStateException(message)), liveId))
        })
    }
}
