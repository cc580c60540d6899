/*
 * Runs SDK setup and then releases queued calls; if setup throws, it clears isInitializing so init
 * can be tried again.
 */
package chat.bithouse.kachi.lib.analyze

import chat.bithouse.kachi.MyApplication

/**
 * Description: 初始化分析服务
 */
internal class AppLogInitTask(private val manager: AppLogManager, private val application: MyApplication) {

    suspend fun invokeSuspend() = try {
        AppLogManager.initAppLog(application)
        manager.flushPending()
    } catch (t: Throwable) {
        manager.isInitializing.set(false)
    }
}
