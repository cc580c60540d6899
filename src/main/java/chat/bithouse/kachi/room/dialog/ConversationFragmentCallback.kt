package chat.bithouse.kachi.room.dialog

/**
 * Holds the dialog; the conversation fragment is given one as its listener.
 */
class ConversationFragmentCallback(val dialog: RoomConversationsDialog)
