/*
 * Loads the room's interaction actions from the server and relays whether sending one worked, each
 * as a one-shot Result event. fetchInteractiveActions runs the request through launchInViewModel
 * and posts either the list or a failure to actions, while postSendResult sets pending directly.
 */
package chat.bithouse.kachi.room.dialog.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean

class RoomInteractiveVM : ViewModel() {

    private val actionsEvent = SingleLiveEvent<Result<List<RoomInteractiveBean>>>()
    val actions = actionsEvent

    private val pendingEvent = SingleLiveEvent<Result<Unit>>()
    val pending = pendingEvent

    /** Reports whether the interaction message went out; a failure carries [message]. */
    fun postSendResult(sent: Boolean, message: String) {
        pendingEvent.value = if (sent) Result.success(Unit) else Result.failure(Exception(message))
    }

    fun fetchInteractiveActions() {
        launchInViewModel({
            val data = RetrofitClient.instance.retrofit.create(RoomInteractiveApi::class.java)
                .getInteractionList()
            // A response with null data becomes a failure carrying the server's errmsg, so
            // observers check isSuccess rather than testing for null.
            val result =
                data.data?.let { Result.success(it) } ?: Result.failure(Exception(data.errmsg))
            actionsEvent.postValue(result)
        }, { _, message ->
            actionsEvent.postValue(Result.failure(Exception(message)))
        })
    }
}
