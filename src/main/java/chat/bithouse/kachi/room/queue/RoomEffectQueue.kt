/*
 * Holds six priority queues (effect messages, gift messages and big-win notices, each in an urgent
 * and a normal queue) plus a listener set, in one lazily created shared instance. Each Unit sent
 * to effectActor makes a background coroutine run processOnce, which takes one item from the
 * highest-ranked non-empty queue and hands it to every listener on the main thread. Callers
 * enqueue an item and then send a signal; an item sent without a signal waits for a later one.
 * processing marks a delivery in progress.
 */
package chat.bithouse.kachi.room.queue

import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.PriorityBlockingQueue
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.withContext

// 房间特效队列：每次取出优先级最高的一条，在主线程分发给所有监听者
class RoomEffectQueue {

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls to instance build only one queue.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RoomEffectQueue() }
        val instance: RoomEffectQueue
            get() = instanceLazy.value
    }

    /**
     * Ranked last of the six, so normal effect messages play only when every other queue is empty.
     */
    val messages = PriorityBlockingQueue<RoomEffectMessage>()
    /**
     * Checked first on every signal.
     */
    val urgentMessages = PriorityBlockingQueue<RoomEffectMessage>()

    val urgentGifts = PriorityBlockingQueue<GiftMsgInfo>()
    val gifts = PriorityBlockingQueue<GiftMsgInfo>()

    val urgentBigWins = PriorityBlockingQueue<RoomLuckyMultipleInfo>()
    val bigWins = PriorityBlockingQueue<RoomLuckyMultipleInfo>()

    /**
     * Copy-on-write lets listeners be added or removed while a delivery iterates over a snapshot.
     */
    val listeners = CopyOnWriteArraySet<IRoomEffectListener>()

    /**
     * Volatile because the IO coroutine writes the flag while other threads read it through
     * isPlaying.
     */
    @Volatile
    private var processing = false

    /** True while one item is being handed to the listeners. */
    val isPlaying get() = processing

    /**
     * Leaves listeners and pending signals in place; signals that arrive after this find empty
     * queues and do nothing.
     */
    fun clear() {
        messages.clear()
        urgentMessages.clear()

        urgentGifts.clear()
        gifts.clear()

        urgentBigWins.clear()
        bigWins.clear()
    }

    // 每收到一个信号处理一条特效
    val effectActor: SendChannel<Unit> = CoroutineScope(Dispatchers.IO + SupervisorJob()).actor<Unit>(capacity = Channel.UNLIMITED) {
        for (msg in this) {
            try {
                processOnce()
            } catch (e: Exception) {
                // 单条特效出错不影响后续处理
            }
        }
    }

    /**
     * Queue order is urgent messages, urgent gifts, urgent big wins, gifts, big wins, then
     * messages. With one urgent message and two gifts queued, three signals deliver the message
     * first and then the two gifts.
     */
    private suspend fun processOnce() {
        //1.抽取紧急的特效消息
        if (urgentMessages.isNotEmpty()) {
            // Set before the main-thread hop and reset in finally, so a listener exception cannot
            // leave it stuck true.
            processing = true
            try {
                // Can be null if clear runs between the emptiness check and poll; let then skips
                // delivery.
                val msg = urgentMessages.poll()
                msg?.let {
                    // Suspends the actor until all listeners return, so the next item waits.
                    withContext(Dispatchers.Main) {
                        listeners.forEach { l ->
                            l.onEffect(it)
                        }
                    }
                }
            } finally {
                processing = false
            }
            // Returning here keeps to one item per signal.
            return
        }
        //2.抽取紧急的送礼特效
        if (urgentGifts.isNotEmpty()) {
            processing = true
            try {
                val msg = urgentGifts.poll()
                msg?.let {
                    withContext(Dispatchers.Main) {
                        listeners.forEach { l ->
                            l.onGift(it)
                        }
                    }
                }
            } finally {
                processing = false
            }
            return
        }
        //3.抽取紧急的巨奖推送特效
        if (urgentBigWins.isNotEmpty()) {
            processing = true
            try {
                val msg = urgentBigWins.poll()
                msg?.let {
                    withContext(Dispatchers.Main) {
                        listeners.forEach { l ->
                            l.onBigWin(it)
                        }
                    }
                }
            } finally {
                processing = false
            }
            return
        }

        //4.抽取非紧急的送礼特效
        if (gifts.isNotEmpty()) {
            processing = true
            try {
                val msg = gifts.poll()
                msg?.let {
                    withContext(Dispatchers.Main) {
                        listeners.forEach { l ->
                            l.onGift(it)
                        }
                    }
                }
            } finally {
                processing = false
            }
            return
        }


        //5.抽取非紧急的巨奖推送特效
        if (bigWins.isNotEmpty()) {
            processing = true
            try {
                val msg = bigWins.poll()
                msg?.let {
                    withContext(Dispatchers.Main) {
                        listeners.forEach { l ->
                            l.onBigWin(it)
                        }
                    }
                }
            } finally {
                processing = false
            }
            return
        }


        //6.抽取非紧急的特效消息
        if (messages.isNotEmpty()) {
            processing = true
            try {
                val msg = messages.poll()
                msg?.let {
                    withContext(Dispatchers.Main) {
                        listeners.forEach { l ->
                            l.onEffect(it)
                        }
                    }
                }
            } finally {
                processing = false
            }
            return
        }
    }
}
