/*
 * Posts a room interactive bean to the chat, wrapped in a ChatInteractive message. Nothing is
 * posted when the link seat listener, its room view or its chat manager is null.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean
import chat.bithouse.kachi.room.view.gradual.data.ChatInteractive

internal class InteractiveActionHandler(private val seatManager: RoomSeatManager) : (RoomInteractiveBean) -> Unit {
    override fun invoke(bean: RoomInteractiveBean) {
        seatManager.linkSeatListener?.roomView?.chatManager?.addChatMessage(ChatInteractive().apply {
            interactiveBean = bean
        })
    }
}
