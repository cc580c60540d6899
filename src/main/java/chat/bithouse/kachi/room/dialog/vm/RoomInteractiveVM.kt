package chat.bithouse.kachi.room.dialog.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel

class RoomInteractiveVM : ViewModel() {

    private val actionsEvent = SingleLiveEvent<Result<List<InteractiveDTO>>>()
    val actions = actionsEvent

    private val pendingEvent = SingleLiveEvent<Any>()
    val pending = pendingEvent

    fun fetchInteractiveActions() {
        launchInViewModel({
            val data = RetrofitClient.instance.retrofit.create(RoomInteractiveApi::class.java)
                .getInteractionList()
            val result =
                data.data?.let { Result.success(it) } ?: Result.failure(Exception(data.errmsg))
            actionsEvent.postValue(result)
        }, { _, message ->
            actionsEvent.postValue(Result.failure(Exception(message)))
        })
    }
}
