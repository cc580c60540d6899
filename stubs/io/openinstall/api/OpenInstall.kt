// Stand-in for the OpenInstall attribution SDK (io.openinstall.api), not served. Plain: the install parameters
// come back empty (no channel, no bound data) and no intent is an OpenInstall deep link.
package io.openinstall.api

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

class OpData(val channelCode: String, val bindData: String)

class OpError(val errorCode: Int, val errorMsg: String?)

interface ResultCallBack {
    fun onResult(opData: Any?)
    fun onError(error: OpError)
}

class OpenInstall private constructor() {
    fun init(context: Context) {}

    fun start(context: Context) {}

    fun getInstallParam(callBack: ResultCallBack) {
        Handler(Looper.getMainLooper()).post { callBack.onResult(OpData("", "{}")) }
    }

    fun handleDeepLink(intent: Intent, callBack: ResultCallBack) = false

    companion object {
        private val instance = OpenInstall()

        @JvmStatic
        fun getInstance() = instance
    }
}
