package chat.bithouse.kachi.room.queue

/**
 * Declares no members, so implementing it requires no overrides.
 */
interface IRoomEffectListener
