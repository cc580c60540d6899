/*
 * Singleton no-argument callback; each invoke calls AliCloudRumManager.initRum.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.utils.AliCloudRumManager

object InitRumAction : () -> Unit {

    override fun invoke() {
        AliCloudRumManager.initRum()
    }
}
