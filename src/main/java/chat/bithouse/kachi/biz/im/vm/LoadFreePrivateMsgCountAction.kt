/*
 * Keeps a chat view model reference for a suspending run whose body is empty.
 */
package chat.bithouse.kachi.biz.im.vm

class LoadFreePrivateMsgCountAction(
    private val viewModel: BizIMChatViewModel1
) {
    // Failures are ignored.
    suspend fun run() {}
}
