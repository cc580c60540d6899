/*
 * Sends a call evaluation through VideoCallApi.judgeReport, exposing progress as state and the
 * outcome as one-shot effects. onIntent sets isSubmitting before launching, and both the success
 * and error paths clear it, so the flag covers exactly one request.
 */
package chat.bithouse.kachi.video.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.video.api.VideoCallApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EvaluateCallVM : ViewModel() {

    private val _uiState = MutableStateFlow(EvaluateCallUiState(isSubmitting = false))
    val uiState: StateFlow<EvaluateCallUiState> = _uiState.asStateFlow()

    /**
     * With no replay, a late collector misses past effects. One buffered slot lets tryEmit hand an
     * effect to a slow collector without suspending, and with no collector the effect is dropped.
     */
    private val _effects = MutableSharedFlow<EvaluateCallEffect>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val effects = _effects.asSharedFlow()

    fun onIntent(intent: EvaluateCallIntent.Submit) {
        // A tap while a request is running is ignored.
        if (_uiState.value.isSubmitting) return

        // Set before launching so the guard above already holds before the coroutine starts.
        _uiState.update { it.copy(isSubmitting = true) }

        // judgeReport's return value is not read; finishing the call counts as success, and a
        // failure's message becomes a toast.
        launchInViewModel(
            block = {
                val api = RetrofitClient.getInstance()
                    .retrofit
                    .create(VideoCallApi::class.java)

                api.judgeReport(
                    idList = intent.idList,
                    content = intent.content,
                    otherUid = intent.targetUid,
                    callId = intent.callId
                )

                _uiState.update { it.copy(isSubmitting = false) }
                _effects.tryEmit(EvaluateCallEffect.Submitted)
            },
            onError = { _, msg ->
                _uiState.update { it.copy(isSubmitting = false) }
                _effects.tryEmit(EvaluateCallEffect.ShowToast(msg))
            }
        )
    }
}
