/*
 * Buffers dialogs in an unbounded channel. collectDialogs runs action on each dialog in order and
 * suspends while the channel is empty.
 */
package chat.bithouse.kachi.utils

import kotlinx.coroutines.channels.Channel

object DialogGeneralQueueManager {

    val dialogChannel = Channel<Any?>(Channel.UNLIMITED)

    suspend fun collectDialogs(action: suspend (Any?) -> Unit) {
        for (dialog in dialogChannel) {
            action(dialog)
        }
    }

    fun enqueue(dialog: Any?) {
        dialogChannel.trySend(dialog)
    }
}
