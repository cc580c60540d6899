package chat.bithouse.kachi.biz.im

/**
 * The chat that a UserGiftManager serves; the manager holds it until release. Declares no members.
 */
interface GiftChatListener
