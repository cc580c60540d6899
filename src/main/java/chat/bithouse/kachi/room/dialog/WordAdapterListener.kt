package chat.bithouse.kachi.room.dialog

/**
 * Listener handed to the recommended words adapter.
 */
class WordAdapterListener
