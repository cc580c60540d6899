package chat.bithouse.kachi.room.queue

/**
 * Declares no members; implementers have nothing to override here.
 */
interface IRoomRaffleGiftListener
