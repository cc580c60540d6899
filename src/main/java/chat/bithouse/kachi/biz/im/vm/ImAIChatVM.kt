/*
 * Requests AI chat suggestions for an assistant and reports the result as BizIMAIState events on a
 * shared flow that UI code collects. getAIChatList runs the call in the ViewModel's scope and
 * turns success or error into one emitted state.
 */
package chat.bithouse.kachi.biz.im.vm

import androidx.lifecycle.ViewModel

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.im.data.BizIMReplyParams

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ImAIChatVM : ViewModel() {

    //IM+AI chat
    private val eventFlow = MutableSharedFlow<BizIMAIState>(0, 1)
    /**
     * This is a read-only view of eventFlow. Because it has no replay and one buffer slot, a state
     * emitted while nothing is collecting is lost.
     */
    val publicEventFlow: SharedFlow<BizIMAIState> = eventFlow

    init {
        // A second flow is created here but never kept or used.
        MutableSharedFlow<BizIMAIState>(0, 1)
    }

    fun getAIChatList(assistantid: String) {
        launchInViewModel(
            block = {
                val api = RetrofitClient.INSTANCE.retrofit.create(ImAIChatApi::class.java)
                val params = BizIMReplyParams().apply {
                    // The assistant id is sent as the receiver. A reply with no data gives an
                    // empty subtitle and an empty suggestion list, not a failure.
                    receiverUid = assistantid
                }
                val info = api.sendChat(params)
                val suggestions = info.data?.suggestions ?: emptyList()
                eventFlow.tryEmit(BizIMAIState.ChatSuccess(
                    info.data?.subTitle ?: "",
                    suggestions))

            },
            onError = { _, errorMsg ->
                eventFlow.tryEmit(BizIMAIState.ChatFail(errorMsg))
            }
        )
    }

}
