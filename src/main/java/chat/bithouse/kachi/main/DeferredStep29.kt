/*
 * Has ANRLogCollector collect the last ANR, passing this activity and the count argument 5.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.utils.ANRLogCollector

/**
 * ANR日志收集
 */
internal suspend fun MainActivity.runDeferredStep29() {
    ANRLogCollector.collectLastANR(this@runDeferredStep29, 5)
}
