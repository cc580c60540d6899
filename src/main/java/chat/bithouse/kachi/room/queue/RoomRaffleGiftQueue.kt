/*
 * Delivers raffle gift notices to registered listeners. Gifts wait in pendingGifts, and each Unit
 * sent to announcementActor wakes a coroutine on the IO dispatcher that drains the queue. That
 * coroutine hands every gift to each listener's manager on the main thread. One shared instance
 * comes from the companion.
 */
package chat.bithouse.kachi.room.queue

import chat.bithouse.kachi.room.data.RoomGIftNoticeInfo
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RoomRaffleGiftQueue {
    val listeners = LinkedHashSet<IRoomRaffleGiftListener>()
    val pendingGifts = ConcurrentLinkedQueue<RoomGIftNoticeInfo>()

    // Every signal received drains the pending gifts.
    val announcementActor =
        CoroutineScope(Dispatchers.IO + SupervisorJob()).actor<Unit>(capacity = Channel.CONFLATED) {
            while (isActive) {
                channel.receive()
                processMessages()
            }
        }

    suspend fun processMessages() {
        while (true) {
            try {
                // An empty queue returns null and ends this drain.
                val gift = pendingGifts.poll() ?: break
                withContext(Dispatchers.Main) {
                    listeners.forEach {
                        it.manager.run {
                            // Each manager picks surface or view handling by its own isActive().
                            if(isActive()){
                                handleRaffleGiftOnSurface(gift)
                            }else{
                                handleRaffleGiftOnView(gift)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failing gift is skipped and the queue keeps draining.
                e.message
            }
        }
    }

    companion object {
        val instance: RoomRaffleGiftQueue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RoomRaffleGiftQueue()
        }
    }

}
