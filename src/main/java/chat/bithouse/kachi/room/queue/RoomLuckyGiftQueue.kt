/*
 * Holds lucky-gift multiple messages in a shared list and hands them one at a time, in arrival
 * order, to every registered listener on the main thread. enqueue appends to the list and sends a
 * Unit signal to an actor running on the IO dispatcher. The actor waits for a signal and then
 * polls the list until it is empty, so one signal can drain several messages and later signals may
 * find nothing left. getInstance returns a single lazily built instance, so the queue and
 * listeners are shared app-wide. clear drops pending messages but keeps the listeners.
 */
package chat.bithouse.kachi.room.queue

import android.util.Log
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RoomLuckyGiftQueue private constructor() {

    private val messageQueue = ConcurrentLinkedQueue<RoomLuckyMultipleInfo>()
    private val listeners = mutableSetOf<IRoomRoomLuckyGiftListener>()

    // Every signal wakes the actor, which drains the queue and hands each message to the listeners
    private val messageChannel: SendChannel<Unit> = CoroutineScope(Dispatchers.IO + SupervisorJob())
        .actor(capacity = Channel.UNLIMITED) {
            while (isActive) {
                receive()
                processMessages()
            }
        }

    companion object {
        const val TAG = "RoomLuckyGiftQueue"
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RoomLuckyGiftQueue() }

        fun getInstance(): RoomLuckyGiftQueue {
            return instanceLazy.value
        }
    }

    fun enqueue(message: RoomLuckyMultipleInfo) {
        messageQueue.offer(message)
        messageChannel.trySend(Unit)
    }

    fun addListener(listener: IRoomRoomLuckyGiftListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IRoomRoomLuckyGiftListener) {
        listeners.remove(listener)
    }

    fun clear() {
        messageQueue.clear()
    }


    private suspend fun processMessages() {
        while (true) {
            try {
                // A null from poll means the list is empty, which ends the drain and sends the
                // actor back to waiting on receive.
                val info = messageQueue.poll() ?: break
                Log.d(TAG, "Processing message: $info")
                // The actor suspends until every listener returns on Main, so the next message is
                // not handed out before the current one is delivered.
                withContext(Dispatchers.Main) {
                    listeners.forEach { it.onLuckyGift(info) }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error processing message: ${e.message}")
            }
        }
    }
}
