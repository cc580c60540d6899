/*
 * Preloads dynamics through dynamicVM, and does nothing while dynamicVM is null.
 */
package chat.bithouse.kachi.main

/**
 * Dynamic 预加载
 */
internal suspend fun MainActivity.runDeferredStep24() {
    dynamicVM?.let { vm ->
        vm.preloadDynamics()
    }
}
