// Stand-in for the ShuMei anti-fraud SDK (com.ishumei.smantifraud), which ships native code a JVM cannot load.
// A plain device-fingerprint stand-in: create() gives this process one device id and reports it to the
// registered server-id callback on the main looper, as the SDK does once its server answers.
package com.ishumei.smantifraud

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

object SmAntiFraud {
    interface IServerSmidCallback {
        fun onSuccess(serverId: String)
        fun onError(errCode: Int)
    }

    /** The options the app sets before create(); the stand-in contacts no server, so it keeps none. */
    class SmOption {
        fun setOrganization(organization: String) {}
        fun setAppId(appId: String) {}
        fun setPublicKey(publicKey: String) {}
        fun usingShortBoxData(on: Boolean) {}
        fun setArea(area: String) {}
        fun setUrl(url: String) {}
        fun setConfUrl(url: String) {}
    }

    private var callback: IServerSmidCallback? = null
    private val id by lazy { "BX" + UUID.randomUUID().toString().replace("-", "") }

    @JvmStatic
    fun registerServerIdCallback(callback: IServerSmidCallback) { this.callback = callback }

    @JvmStatic
    fun create(context: Context, option: SmOption) {
        Handler(Looper.getMainLooper()).post { callback?.onSuccess(id) }
    }

    @JvmStatic
    fun getDeviceId(): String = id
}
