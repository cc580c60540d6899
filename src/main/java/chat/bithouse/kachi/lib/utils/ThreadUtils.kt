package chat.bithouse.kachi.lib.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The main-thread handler and one shared pool for background work.
 */
object ThreadUtils {
    @JvmStatic
    val mainHandler = Handler(Looper.getMainLooper())

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Work for [execute]: doInBackground runs on the pool when isBackgroundTask is set, else on the
     * calling thread; onResult then gets its result on the main thread.
     */
    abstract class Task<T> : Runnable {
        var isBackgroundTask = false

        abstract fun doInBackground(): T?

        abstract fun onResult(result: T?)

        override fun run() {
            val result = doInBackground()
            runOnUiThread { onResult(result) }
        }
    }

    @JvmStatic
    fun getHandler(): Handler = mainHandler

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    /** Runs at once when already on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    @JvmStatic
    fun runOnUiThreadDelayed(runnable: Runnable, delayMillis: Long) = postDelayed(runnable, delayMillis)

    @JvmStatic
    fun execute(runnable: Runnable) {
        if (runnable is Task<*> && !runnable.isBackgroundTask) runnable.run() else executor.execute(runnable)
    }

    @JvmStatic
    fun submit(runnable: Runnable): Future<*> = executor.submit(runnable)
}
