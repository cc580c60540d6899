/*
 * Sends a change to a moment's comment visibility and reports the outcome as a Result on a shared
 * flow. The id is checked as a number before any request, so a bad id fails at once with no
 * network call. Both the success path and the error path end in exactly one emitted Result.
 */
package chat.bithouse.kachi.dynamic.vm

import androidx.lifecycle.ViewModel

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DynamicPermissionVM : ViewModel() {
    /**
     * One buffered slot; a second Result emitted before a collector takes the first is dropped by
     * tryEmit.
     */
    private val _events = MutableSharedFlow<Result<Unit>>(extraBufferCapacity = 1)
    val publicEvents: SharedFlow<Result<Unit>> = _events

    fun updatePermission(value: Int, momentId: String) {
        // toBigIntegerOrNull takes digits of any length with an optional sign, so "-5" passes
        // while "12a" gives null.
        val momentNumber = momentId.toBigIntegerOrNull()
        if (momentNumber == null) {
            _events.tryEmit(Result.failure(IllegalStateException("momentId is not a number")))
            return
        }
        launchInViewModel({
            // momentId is sent as a number; a non-numeric id is reported as a failure
            val params = JsonObject().apply {
                // For example "123" is sent as the number 123, of any size.
                addProperty("momentId", momentNumber)
                // value is sent as given; this method places no range on it.
                addProperty("commentVisible", value)
            }
            RetrofitClient.getInstance().retrofit
                .create(DynamicPermissionApi::class.java)
                .updateCommentVisible(params)
            // Success is emitted once the call returns without throwing; the BizInfo reply is not
            // inspected.
            _events.tryEmit(Result.success(Unit))
        }, { _, msg ->
            _events.tryEmit(Result.failure(IllegalStateException(msg)))
        })
    }

}
