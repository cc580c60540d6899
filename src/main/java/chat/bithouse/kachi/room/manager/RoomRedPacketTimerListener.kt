/*
 * Handles the server time response for RoomRedPacketManager. It seeds timeOffset in seconds, then
 * runs a coroutine that refreshes the countdown and advances the clock by one second per second
 * until the room changes or the scope ends.
 */
package chat.bithouse.kachi.room.manager

import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RoomRedPacketTimerListener(private val manager: RoomRedPacketManager) :
    SimpleModelRequestListener<Long>() {
    /**
     * The room is captured at construction, so both callbacks and the loop ignore or stop for a
     * room the user has left.
     */
    private val partyId = this@RoomRedPacketTimerListener.manager.liveId

    override fun onFailure(code: Int, msg: String, info: BizInfo<Long>) {
        if (!manager.isActiveRoom(partyId)) return
        showToastMessage(msg)
    }

    override fun onResponse(info: BizInfo<Long>) {
        if (!manager.isActiveRoom(partyId)) return
        val timestamp = info.data
        if (timestamp != null) {
            manager.timeOffset = timestamp / 1000
            // The previous loop is cancelled first so that only one loop increments timeOffset.
            // Two loops would advance the clock twice as fast.
            manager.timerJob?.cancel()
            manager.timerJob = manager.lifecycleOwner.lifecycleScope.launch {
                while (isActive) {
                    if (!manager.isActiveRoom(partyId)) break
                    manager.updateCountdown()
                    // The view is updated before the clock advances. The first tick therefore
                    // shows exactly the server time received.
                    kotlinx.coroutines.delay(1000)
                    manager.timeOffset++
                }
            }
        }
    }

}
