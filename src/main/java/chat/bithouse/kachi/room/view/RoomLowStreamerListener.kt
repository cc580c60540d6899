/*
 * Declares an internal class with no body, members or constructor parameters.
 */
package chat.bithouse.kachi.room.view

internal class RoomLowStreamerListener
