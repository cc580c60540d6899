/*
 * Empty abstract SeatListener base; concrete subclasses implement all three methods.
 */
package chat.bithouse.kachi.room.view

abstract class SimpleSeatListener : SeatListener {

}
