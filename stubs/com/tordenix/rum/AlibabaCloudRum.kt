// Stand-in for the Alibaba Cloud RUM SDK's entry point (com.tordenix.rum.AlibabaCloudRum, a renamed RUM SDK whose
// capture services ship native code). Plain: set-up and user calls are taken and nothing is reported.
package com.tordenix.rum

import android.content.Context

class AlibabaCloudRum private constructor() {
    enum class Env { PROD }

    fun withWorkspace(workspace: String) = this
    fun withEndpoint(endpoint: String) = this
    fun withEnvironment(env: Env) = this
    fun withAppVersion(version: String?) = this
    fun start(context: Context) {}

    companion object {
        @JvmStatic fun withServiceId(serviceId: String) = AlibabaCloudRum()
        @JvmStatic fun setUserName(userName: String?) {}
    }
}
