/*
 * Throttles clicks using one timestamp shared by every caller.
 */
package chat.bithouse.kachi.room.view

private var lastClickTime: Long = 0

@Synchronized
fun isFastClick(intervalMillis: Long): Boolean {
    val currentTime = System.currentTimeMillis()
    return if (currentTime - lastClickTime < intervalMillis) {
        // ignore repeated clicks
        true
    } else {
        // Only accepted clicks move the timestamp, so rejected clicks don't extend the window.
        lastClickTime = currentTime
        false
    }
}
