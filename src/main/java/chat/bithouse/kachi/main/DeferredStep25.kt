/*
 * Asks AppResourceManager to load the resources for the "homepage" key.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.manager.AppResourceManager

/**
 * 资源管理器
 */
internal suspend fun MainActivity.runDeferredStep25() {
    AppResourceManager.loadResources("homepage")
}
