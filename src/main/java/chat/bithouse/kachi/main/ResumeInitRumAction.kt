/*
 * Singleton no-argument callback; each invoke calls AliCloudRumManager.initRum, same as
 * InitRumAction.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.utils.AliCloudRumManager

object ResumeInitRumAction : () -> Unit {

    override fun invoke() {
        AliCloudRumManager.initRum()
    }
}
