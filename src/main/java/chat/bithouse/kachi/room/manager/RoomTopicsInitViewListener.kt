/*
 * Holds a RoomTopicsManager reference and has no behaviour of its own.
 */
package chat.bithouse.kachi.room.manager

class RoomTopicsInitViewListener(val manager: RoomTopicsManager) {
}
