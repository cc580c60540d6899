/*
 * Shares atomic warm-up flags across the process, along with a lazily created single-thread
 * executor for the work. The callback records a successful start.
 */
package chat.bithouse.kachi.h5

import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * WebView 预热状态：首页启动后在后台线程预先启动 WebView，整个进程只做一次。
 */
object WebViewStartupManager {
    /** 为 true 时不预热 */
    val skipPrewarm = AtomicBoolean(false)
    /** 第一个调用者置为 true 后开始预热 */
    val prewarmStarted = AtomicBoolean(false)
    /** 预热已结束（成功、失败或没有 WebView 提供者），不再尝试 */
    val prewarmDone = AtomicBoolean(false)
    /** 预热成功 */
    val prewarmed = AtomicBoolean(false)
    /** 预热用的后台线程 */
    val executor: Lazy<Executor> = lazy { Executors.newSingleThreadExecutor() }
}

/** 预热完成回调 */
class WebViewPrewarmCallback : WebViewCompat.WebViewStartUpCallback {
    override fun onSuccess(result: WebViewStartUpResult) {
        // prewarmed is set before prewarmDone, so a thread that sees prewarmDone true after this
        // callback also sees prewarmed true.
        WebViewStartupManager.prewarmed.set(true)
        WebViewStartupManager.prewarmDone.set(true)
    }
}
