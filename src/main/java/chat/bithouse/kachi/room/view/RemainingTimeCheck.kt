/*
 * Reports true while manager.countDownEndMillis is still ahead of the elapsed-realtime clock; the
 * Int argument is ignored.
 */
package chat.bithouse.kachi.room.view

class RemainingTimeCheck(private val manager: RoomBottomManager) {
    fun hasRemaining(_intValue: Int): Boolean =
        (manager.countDownEndMillis - android.os.SystemClock.elapsedRealtime()).coerceAtLeast(0) > 0L
}
