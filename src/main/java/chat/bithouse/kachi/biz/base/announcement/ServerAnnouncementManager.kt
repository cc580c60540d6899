/*
 * Queues server announcements and delivers them to listeners on the main dispatcher, discarding
 * any whose level exceeds the current grade. postMessage adds to a priority queue under its lock,
 * capping it near 500, then signals a conflated actor on the IO dispatcher that drains the queue.
 * changeGrade swaps the grade and clears pending messages.
 */
package chat.bithouse.kachi.biz.base.announcement

import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**服务端公告管理*/
class ServerAnnouncementManager {
    companion object {
        /** The shared instance, as Java-style callers ask for it. */
        @JvmStatic
        fun getInstance(): ServerAnnouncementManager = instance

        /**
         * 单例
         */
        @get:JvmName("instance")
        val instance: ServerAnnouncementManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServerAnnouncementManager() }
    }

    /**所有的消息*/
    val messageQueue = PriorityBlockingQueue<AnnouncementMessage>()

    /**所有的监听器*/
    val listeners = mutableSetOf<IAnnouncementListener>()

    /**当前的等级*/
    private var grade: AnnouncementGrade = AnnouncementGrade.LEVE_0

    /**
     * 去除最高优先级的消息（按优先级去除）
     */
    private fun PriorityBlockingQueue<AnnouncementMessage>.takeHighestPriority(): AnnouncementMessage? {
        // Scans a snapshot for the largest priority field; the strict comparison keeps the first
        // of equal maxima, e.g. priorities 3, 7, 7 remove the first 7.
        val list = toList()
        if (list.isEmpty()) return null
        var maxPriorityMessage: AnnouncementMessage = list[0]
        list.drop(1).forEach {
            if (maxPriorityMessage.priority < it.priority) maxPriorityMessage = it
        }
        remove(maxPriorityMessage)
        return maxPriorityMessage
    }

    /** 解绑监听器*/
    fun removeListener(listener: IAnnouncementListener) {
        listeners.remove(listener)
    }

    /**添加消息*/
    fun postMessage(message: AnnouncementMessage) {
        synchronized(messageQueue) {
            val size = messageQueue.size
            // At 500 entries one message is removed before the new one is offered, so the size
            // stays at 500.
            if (size >= 500) {
                messageQueue.takeHighestPriority()//如果数量达到500条，则每次去除最高优先级的那个
            }
            messageQueue.offer(message)
        }
        // Several posts before the actor wakes collapse into one signal, which is enough because
        // processMessages drains until poll returns null.
        actor.trySend(Unit)
    }

    /** 每收到一个信号就处理一次队列中的消息*/
    private val actor: SendChannel<Unit> = with(CoroutineScope(Dispatchers.IO + SupervisorJob())) {
        actor<Unit>(capacity = Channel.CONFLATED) {
            while (isActive) {
                channel.receive()
                processMessages()
            }
        }
    }

    /** 处理消息*/
    private suspend fun processMessages() {
        while (true) {
            try {
                val message = messageQueue.poll() ?: break
                // Messages above the grade are still polled, so they are dropped rather than kept;
                // with grade code 2, a level 3 message is lost.
                if (message.level <= this@ServerAnnouncementManager.grade.code) {
                    withContext(Dispatchers.Main) {
                        listeners.forEach {
                            it.onAnnouncement(message)
                        }
                    }
                }
            } catch (e: Exception) {
                // 出错后继续处理剩余的消息
            }
        }
    }

    /** 修改等级*/
    fun changeGrade(newChange: AnnouncementGrade, oldChange: AnnouncementGrade) {
        // A reset to LEVE_0 is ignored unless the grade still equals oldChange; other grades
        // always apply, clearing the queue only on a real change.
        if (newChange == AnnouncementGrade.LEVE_0) {
            if (grade == oldChange) {
                grade = newChange
                messageQueue.clear()
            }
        } else {
            if (grade != newChange) messageQueue.clear()
            grade = newChange
        }
    }
}
