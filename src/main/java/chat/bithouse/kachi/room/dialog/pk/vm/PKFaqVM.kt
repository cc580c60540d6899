/*
 * Fetches the PK FAQ config on request and publishes each outcome as a Result on a shared flow.
 * loadPKFaqConfig creates the API from RetrofitClient inside launchInViewModel. A non-null data
 * payload is emitted as success. A null payload becomes a failure carrying the server errmsg, and
 * the onError callback becomes a failure carrying its message. Nothing is replayed, so collectors
 * only see results emitted after they subscribe.
 */
package chat.bithouse.kachi.room.dialog.pk.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PKFaqVM: ViewModel() {

    /**
     * With replay 0, an emit with no subscriber is lost. The single extra slot lets emit return
     * while a collector is still busy with the previous result.
     */
    val mutableFlow = MutableSharedFlow<Result<PKFaqBean>>(
        replay = 0, extraBufferCapacity = 1)
    val flow: SharedFlow<Result<PKFaqBean>> = mutableFlow.asSharedFlow()

    fun loadPKFaqConfig() {
        launchInViewModel(
            viewModel = this,
            block = {
                val api = RetrofitClient.getInstance().create(PKFaqApi::class.java)
                val bizInfo = api.getPKFaqConfig()
                bizInfo.data?.let {
                    mutableFlow.emit(Result.success(it))
                } ?: run {
                    mutableFlow.emit(
                        Result.failure(IllegalStateException(bizInfo.errmsg))
                    )
                }
            },
            onError = { code, msg ->
                mutableFlow.emit(
                    Result.failure(IllegalStateException(msg))
                )
            }
        )
    }
}
