/*
 * Evaluation actions; Submit carries the id list, text, target user and call id.
 */
package chat.bithouse.kachi.video.vm

sealed interface EvaluateCallIntent {
    data class Submit(
        val idList: String,
        val content: String,
        val targetUid: String,
        val callId: String
    ): EvaluateCallIntent
}
