/*
 * Runs the activity's initRtc from within this suspending step.
 */
package chat.bithouse.kachi.main

/**
 * RTC 初始化
 */
internal suspend fun MainActivity.runDeferredStep26() {
    initRtc()
}
