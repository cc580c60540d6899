/*
 * Starts Alibaba Cloud RUM monitoring at most once, guarded by the initialized flag. initRum
 * returns early when the config sets enableMonitor to 0, or when the external files directory is
 * null or can't be created. A missing config or a null enableMonitor still lets startup proceed.
 * On success it sets the RUM user name from BizUtils.getUid() and marks initialized; an exception
 * is logged instead and leaves initialized false, so a later call tries again.
 */
package chat.bithouse.kachi.utils

import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.log.Zlog

import com.tordenix.rum.AlibabaCloudRum

abstract class AliCloudRumManager {
    companion object {
         /**
          * Set only after start and setUserName finish without throwing.
          */
         var  initialized = false
         fun initRum() {
            val rumConfig = AppConfig.getConfig()
            if(rumConfig?.enableMonitor != null && rumConfig.enableMonitor == 0){
                return
            }

            if (!initialized) {
                val context = BizUtils.getApp()
                val externalFilesDir = context.getExternalFilesDir(null)
                if (externalFilesDir == null) {
                    Zlog.write("AliCloudRumManager", "skip init, externalFilesDir is null")
                    return
                }
                // mkdirs() is attempted only when the directory doesn't exist; if it fails,
                // startup is skipped.
                if (!externalFilesDir.exists() && !externalFilesDir.mkdirs()) {
                    Zlog.write("AliCloudRumManager", "skip init, create externalFilesDir failed: ${externalFilesDir.absolutePath}")
                    return
                }

                try {
                    AlibabaCloudRum.withServiceId("YOUR_SERVICE_ID")
                        .withWorkspace("YOUR_WORKSPACE")
                        .withEndpoint("https://proj-xtrace-YOUR_PROJECT_ID-ap-southeast-1.ap-southeast-1.log.aliyuncs.com")
                        .withEnvironment(AlibabaCloudRum.Env.PROD)
                        .withAppVersion(BizUtils.getVersionName())
                        .start(context)
                    AlibabaCloudRum.setUserName(BizUtils.getUid())
                    initialized = true
                } catch (t: Exception) {
                    // The log records whether the directory exists at failure time, to help tell a
                    // storage problem apart from an SDK error.
                    Zlog.write(
                        "AliCloudRumManager",
                        "init failed, externalFilesDir=${externalFilesDir.absolutePath}, exists=${externalFilesDir.exists()},t = ${t.message}"
                    )
                }

            }

        }
    }
}
