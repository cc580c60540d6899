/*
 * Two-way outcome: a single shared Success object, or Fail carrying a message.
 */
package chat.bithouse.kachi.room.dialog.vm

sealed interface SeatCountStatus {
    object Success: SeatCountStatus
    class Fail(val message: String): SeatCountStatus
}
