/*
 * Starts the analytics SDK once on a background coroutine and holds back analytics calls until it
 * is ready. Each call is wrapped as a function object and goes through runOrQueue: before
 * flushPending runs it is queued, afterwards it runs at once on the caller's thread.
 * AppLogInitTask calls initAppLog and then flushPending, which replays the queue in arrival order.
 */
package chat.bithouse.kachi.lib.analyze

import android.os.Bundle
import kotlinx.coroutines.launch

import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.picker.Picker
import com.bytedance.bdtracker.a0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("SameParameterValue")
class AppLogManager private constructor() {

    companion object {
        /** The shared instance, as Java-style callers ask for it. */
        @JvmStatic
        fun getInstance(): AppLogManager = instance

        @get:JvmName("instance")
        val instance: AppLogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppLogManager() }

        fun initAppLog(application: MyApplication) {
            val context = BizUtils.getApp()
            val config = InitConfig("YOUR_APPLOG_APP_ID")
            config.f = BizUtils.getVersionName()
            config.g = false
            config.k = true
            config.j = listOf("*.primary.example", "*.secondary.example")

            config.o = Integer.MAX_VALUE
            config.c = a0()

            config.d = Picker()

            config.i = false

            config.l = false
            config.m = false
            config.n = false

            AppLog.a.s = true
            AppLog.init(application, config)
        }
    }

    // 线程安全：任务容器、状态标记
    private val pendingTasks = ConcurrentLinkedQueue<() -> Unit>()
    val isInitializing = AtomicBoolean(false)
    private val isReady = AtomicBoolean(false)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards isReady together with the queue: runOrQueue reads the flag and enqueues under it, and
     * flushPending sets the flag and drains under it, so no task can be enqueued after the drain
     * and stay stuck.
     */
    private val lock = Any()

    /** 初始化完成后，逐个执行待处理任务 */
    fun flushPending() {
        val drained = mutableListOf<() -> Unit>()
        synchronized(lock) {
            isReady.set(true)
            while (true) {
                val task = pendingTasks.poll() ?: break
                drained.add(task)
            }
        }
        // Tasks run outside the lock, so callers of runOrQueue are not blocked by slow SDK calls;
        // a task that throws is skipped.
        drained.forEach { task ->
            kotlin.runCatching { task() }
                // 单个任务失败不影响后续
                .onFailure {}
        }
    }

    /**
     * 如果已初始化：立即执行；未初始化：入队。
     */
    fun runOrQueue(task: () -> Unit) {
        val shouldRunNow: Boolean
        synchronized(lock) {
            shouldRunNow = isReady.get()
            if (!shouldRunNow) {
                pendingTasks += task
            }
        }
        if (shouldRunNow) {
            // Runs synchronously here, and any exception reaches the caller, unlike queued tasks.
            task()
        }
    }

    /** Starts the SDK once, off the main thread; calls made before it is ready wait in the queue. */
    fun init(application: MyApplication) {
        // Only the first call launches; AppLogInitTask resets the flag on failure so a later call
        // can start again.
        if (isInitializing.compareAndSet(false, true)) {
            scope.launch { AppLogInitTask(this@AppLogManager, application).invokeSuspend() }
        }
    }

    fun onLogin(userId: String?) = runOrQueue(AppLogOnLogin(userId))

    fun onLogout() = runOrQueue(AppLogOnLogout)

    fun profileSet(age: Long?) = runOrQueue(AppLogProfileSet(age))

    fun reportEvent(eventName: String, params: Bundle?) = runOrQueue(AppLogReportEvent(eventName, params))
}
