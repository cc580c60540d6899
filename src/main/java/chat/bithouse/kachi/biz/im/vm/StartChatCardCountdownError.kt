/*
 * Countdown error handler that receives a code and message and does nothing with them.
 */
package chat.bithouse.kachi.biz.im.vm

internal class StartChatCardCountdownError {
    suspend operator fun invoke(code: Int, message: String) = Unit
}
