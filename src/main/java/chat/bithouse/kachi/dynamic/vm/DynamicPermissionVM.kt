package chat.bithouse.kachi.dynamic.vm

import androidx.lifecycle.ViewModel

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DynamicPermissionVM : ViewModel() {
    /**
     * With no collector, the result is lost.
     */
    private val _events = MutableSharedFlow<Result<Unit>>(extraBufferCapacity = 1)
    val publicEvents: SharedFlow<Result<Unit>> = _events

    fun updatePermission(value: Int, momentId: String) {
        launchInViewModel({
            // momentId is sent only when it parses as a number
            val params = JsonObject().apply {
                // For example "123" is sent as the number 123. A value outside the Int range is
                // left out.
                momentId.toIntOrNull()?.let { addProperty("momentId", it) }
                addProperty("commentVisible", value)
            }
            RetrofitClient.getInstance().retrofit
                .create(DynamicPermissionApi::class.java)
                .updateCommentVisible(params)
            // Success is reported only after the request returns. Errors arrive as
            // IllegalStateException carrying the message.
            _events.tryEmit(Result.success(Unit))
        }, { _, msg ->
            _events.tryEmit(Result.failure(IllegalStateException(msg)))
        })
    }

}
