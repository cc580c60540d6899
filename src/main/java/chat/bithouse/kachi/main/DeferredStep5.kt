/*
 * Sends one upgrade check request unless UpgradeManager already flags a request in progress.
 * Results go to a MainUpgradeListener wrapped in an UpgradeRequestListener.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.upgrade.UpgradeManager
import chat.bithouse.kachi.upgrade.UpgradeRequestListener
import chat.bithouse.kachi.upgrade.request.UpgradeCheckRequest

/**
 * 更新检查
 */
internal fun MainActivity.runDeferredStep5() {
    val mainUpgradeListener = MainUpgradeListener(this)
    if (!UpgradeManager.upgradeRequesting.get()) {
        val listener = UpgradeRequestListener(mainUpgradeListener)
        // These fields are blanked first; token, version and channel are overwritten below, and
        // platform keeps "android".
        val request = UpgradeCheckRequest().apply {
            this.token = ""
            this.platform = "android"
            this.version = ""
            this.channel = ""
        }
        request.token = BizUtils.getToken()
        request.version = BizUtils.getVersionName()
        request.channel = "google"
        request.listener = listener
        request.execute()
        // Sets the in-progress flag so later calls skip sending another request; nothing in this
        // file clears it.
        UpgradeManager.upgradeRequesting.set(true)
    }
}
