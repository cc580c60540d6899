/*
 * Takes a history count and peer id and returns Unit, doing nothing.
 */
package chat.bithouse.kachi.biz.im.vm

internal class ReceiveRefreshFreePrivateMsgStub {
    suspend operator fun invoke(chatHistoryCount: Int, peerId: String) = Unit
}
