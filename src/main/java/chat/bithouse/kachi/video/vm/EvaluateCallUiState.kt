/*
 * Screen state for evaluation; isSubmitting blocks repeat submits during a request.
 */
package chat.bithouse.kachi.video.vm

data class EvaluateCallUiState(
    val isSubmitting: Boolean
)
