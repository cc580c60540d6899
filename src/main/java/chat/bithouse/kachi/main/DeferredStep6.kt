package chat.bithouse.kachi.main

/**
 * 当前无需执行任何操作
 */
internal fun MainActivity.runDeferredStep6() {
}
