/*
 * Preloads party categories through partyVM, and does nothing while partyVM is null.
 */
package chat.bithouse.kachi.main

/**
 * Party 分类和标签预加载
 */
internal suspend fun MainActivity.runDeferredStep23() {
    partyVM?.let { vm ->
        vm.getCategoriesPre()
    }
}
