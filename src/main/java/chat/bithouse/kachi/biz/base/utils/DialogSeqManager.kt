/*
 * Shows dialogs one at a time from a shared priority queue. enqueue adds an item and starts
 * processing only when the queue was empty; processNext peeks the head, calls its listener and
 * arms a 30-second timer that calls dismissCurrent, which removes the shown item and moves on. The
 * shown item stays in the queue while it is displayed.
 */
package chat.bithouse.kachi.biz.base.utils

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import unnamed.SortComparator

/**
 * 弹窗队列管理器：
 * 1. 每个弹窗的显示监听器单独回调。
 * 2. 每个弹窗最多显示 30 秒，到时间会自动切换到下一个弹窗。
 */
class DialogSeqManager {

    /**
     * Set only inside the lazy instance initializer; a DialogSeqManager built directly throws
     * UninitializedPropertyAccessException on first queue access.
     */
    private lateinit var pendingQueue: PriorityBlockingQueue<DialogItem>
    private var currentItem: DialogItem? = null

    /**
     * 当前任务的定时切换 token
     * 可用于取消定时切换
     */
    private var timeoutObserver: Disposable? = null

    /** The running item's timeout, for callers that cancel the sequence. */
    val disposable: Disposable? get() = timeoutObserver

    /** The waiting items. */
    val dialogQueue: PriorityBlockingQueue<DialogItem> get() = pendingQueue

    fun enqueue(
        key: String,
        priority: Int,
        listener: OnHandleListener,
    ) {
        val current = currentItem
        // 检查是否是已经在显示的任务
        if (current != null && TextUtils.equals(key, current.key) && pendingQueue.contains(current)) {
            return
        }
        val item = DialogItem(key, priority, listener)
        pendingQueue.add(item)
        pendingQueue.size

        // A size of one means nothing was showing, so this item is shown at once; otherwise it
        // waits for the next dismiss.
        if (pendingQueue.size == 1) {
            processNext()
            return
        }
    }

    /**
     * 对外提供：外部手动关闭当前弹窗的方法
     */
    public fun dismissCurrent() {
        // 先取消当前的定时切换任务
        timeoutObserver?.dispose()

        val current = currentItem
        if (current != null) {
            pendingQueue.remove(current) // 精准移除当前显示的对象
            currentItem = null
        }
        processNext()
    }

    /**
     * 按队列和优先级展示下一个弹窗。
     */
    fun processNext() {
        if (pendingQueue.isEmpty()) {
            return
        }

        // peek, not poll: the item remains queued until dismissCurrent removes it, and a
        // higher-priority item enqueued meanwhile waits until then.
        val candidate: DialogItem? = pendingQueue.peek()
        currentItem = candidate
        candidate.toString()

        currentItem?.let {
            try {
                it.listener.onHandle()

                // 启动新的 30 秒倒计时切换任务
                val single = Single.timer(30L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // After 30 seconds the current item is dismissed and the next one is shown.
                // 保存新的 token
                timeoutObserver = single.subscribe { _ -> dismissCurrent() }
            } catch (e: Exception) {
                e.toString()
                // A throwing listener is dismissed straight away so the queue keeps moving.
                dismissCurrent()
            }
        }
    }

    public fun interface OnHandleListener {
        fun onHandle()
    }

    public data class DialogItem(
        val key: String,
        val priority: Byte,
        val listener: OnHandleListener,
    ) {
        /**
         * toByte keeps the low eight bits, so priority 300 is stored as 44 and 200 as -56.
         */
        constructor(
            key: String,
            priority: Int,
            listener: OnHandleListener,
        ) : this(key, priority.toByte(), listener)
    }

    companion object {
        /** The shared instance, as Java-style callers ask for it. */
        @JvmStatic
        fun getInstance(): DialogSeqManager = instance

        @get:JvmName("instance")
        val instance: DialogSeqManager by lazy {
            DialogSeqManager().apply {
                pendingQueue = PriorityBlockingQueue(
                    16,
                    SortComparator(7)
                )
            }
        }
    }
}
