/*
 * One-shot results of an evaluation: submitted, or a message to toast.
 */
package chat.bithouse.kachi.video.vm

sealed interface EvaluateCallEffect {
    data object Submitted: EvaluateCallEffect
    data class ShowToast(
        val message: String
    ): EvaluateCallEffect
}
