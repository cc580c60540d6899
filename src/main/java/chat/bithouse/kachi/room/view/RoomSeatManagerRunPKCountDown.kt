/*
 * Runs a PK countdown on the manager's serverTime. Each pass pushes the current time and endTime
 * to the view on the main thread, then waits a second and advances serverTime by 1000, until
 * endTime is reached.
 */
package chat.bithouse.kachi.room.view

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun RoomSeatManager.runPKCountDown(endTime: Long) {
    var delay = 0
    while (true) {
        // A cancelled countdown stops without the final update
        if (!currentCoroutineContext().isActive) {
            return
        }
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        format.format(Date(serverTime))
        // Remaining milliseconds, clamped at zero. For example, endTime 5500 and serverTime 1000
        // give 4500; after five ticks the sixth pass sees -500, clamps it to 0 and stops.
        delay = (endTime - serverTime).toInt()
        if (delay < 0) {
            delay = 0
        }
        withContext(Dispatchers.Main) {
            updatePKCountDown(serverTime, endTime)
        }
        if (delay <= 0) {
            break
        }
        delay(1000)
        serverTime += 1000
    }
    withContext(Dispatchers.Main) {
        updatePKCountDown(endTime, endTime)
    }
}
