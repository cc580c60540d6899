// Stands in for TUILogin (Tencent TUIKit, not served): initialises the IM SDK and logs the user
// in or out.
package com.tencent.qcloud.tuicore

import android.content.Context
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.interfaces.TUICallback

object TUILogin {
    @JvmStatic
    fun login(context: Context, sdkAppId: Int, userId: String?, userSig: String?, callback: TUICallback?) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, null)
        V2TIMManager.getInstance().login(userId, userSig, forward(callback))
    }

    @JvmStatic
    fun logout(callback: TUICallback?) = V2TIMManager.getInstance().logout(forward(callback))

    private fun forward(callback: TUICallback?) = object : V2TIMCallback {
        override fun onSuccess() {
            callback?.onSuccess()
        }

        override fun onError(code: Int, desc: String?) {
            callback?.onError(code, desc)
        }
    }
}
