package chat.bithouse.kachi.room.view

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface SeatListener {

}
