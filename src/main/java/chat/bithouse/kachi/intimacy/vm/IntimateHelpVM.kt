/*
 * Fetches the FAQ configuration through IntimateHelpApi inside launchInViewModel and publishes
 * each outcome to faqFlow as a Result. A response with null data becomes a failure carrying the
 * server's errmsg, and the message from the error callback becomes a failure too.
 */
package chat.bithouse.kachi.intimacy.vm

import androidx.lifecycle.ViewModel

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.intimacy.bean.IntimateHelpBean

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class IntimateHelpVM: ViewModel() {

    /**
     * There is no replay, so a collector that subscribes after getFAQConfig has emitted misses
     * that result.
     */
    private val mutableFaqFlow = MutableSharedFlow<Result<IntimateHelpBean>>(
        extraBufferCapacity = 1,
    )
    val faqFlow = mutableFaqFlow.asSharedFlow()


    fun getFAQConfig() {
        launchInViewModel(this, {
            val result = RetrofitClient.getInstance()
                .retrofit
                .create(IntimateHelpApi::class.java)
                .getFAQConfig()
            mutableFaqFlow.emit(
                result.data?.let {
                    Result.success(it)
                } ?: Result.failure(IllegalStateException(result.errmsg))
            )
        }, { _, msg ->
            mutableFaqFlow.emit(
                Result.failure(IllegalStateException(msg))
            )
        })
    }

}
