/*
 * Starts WebView prewarming at most once, coordinated through the flags in WebViewStartupManager.
 * It returns early if prewarm is skipped, already done or already started. It then checks that a
 * WebView provider package can be found. If one exists, it submits a DispatchRunnable3 carrying a
 * startup config and a prewarm callback to the manager's executor. If no provider is found or the
 * submission throws, prewarmDone is set, so later calls return early.
 */
package chat.bithouse.kachi.main

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.webkit.WebView
import androidx.webkit.WebViewStartUpConfig
import chat.bithouse.kachi.h5.WebViewPrewarmCallback
import chat.bithouse.kachi.h5.WebViewStartupManager
import unnamed.DispatchRunnable3

/**
 * WebView 预热
 */
internal fun MainActivity.runDeferredStep30() {
    val appCtx = applicationContext
    if (WebViewStartupManager.skipPrewarm.get()) {
        return
    }
    if (WebViewStartupManager.prewarmDone.get()) {
        return
    }
    // Only one caller can flip prewarmStarted from false to true, and every other caller stops
    // here.
    if (!WebViewStartupManager.prewarmStarted.compareAndSet(false, true)) {
        return
    }
    val skipDueToNoProvider = try {
        var webPackage: PackageInfo? = WebView.getCurrentWebViewPackage()
        // When the public API returns null, the package name is read by reflection and resolved
        // through PackageManager; any failure leaves webPackage null.
        if (webPackage == null) {
            try {
                val getProviderMethod = Class.forName("android.webkit.WebViewUpdateService")
                    .getMethod("getCurrentWebViewPackageName")
                val packageName = getProviderMethod.invoke(null) as String?
                if (packageName != null) {
                    try {
                        webPackage = appCtx.packageManager.getPackageInfo(packageName, 0)
                    } catch (_: PackageManager.NameNotFoundException) { }
                }
            } catch (_: ReflectiveOperationException) { }
        }
        webPackage == null
    } catch (_: Throwable) {
        true
    }
    if (skipDueToNoProvider) {
        WebViewStartupManager.prewarmDone.set(true)
        return
    }
    try {
        val executor = WebViewStartupManager.executor.value
        val config = WebViewStartUpConfig.Builder(executor).build()
        val callback = WebViewPrewarmCallback()
        executor.execute(
            DispatchRunnable3(
                config,
                callback,
                appCtx,
                27.toByte()
            )
        )
    } catch (_: Throwable) {
        WebViewStartupManager.prewarmDone.set(true)
    }
}
