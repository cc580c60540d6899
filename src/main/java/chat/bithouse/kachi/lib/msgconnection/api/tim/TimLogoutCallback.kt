/*
 * Reacts to either outcome of an IM SDK call with the same follow-up step, so the two callback
 * methods must be kept in step.
 */
package chat.bithouse.kachi.lib.msgconnection.api.tim

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback

/**
 * TUI logout runs whether the wrapped call succeeds or fails. That logout's own result is ignored.
 */
class TimLogoutCallback(private val api: TimConnectionAPI) : V2TIMCallback {
    override fun onSuccess() {
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {

            }

            override fun onError(errorCode: Int, errorMessage: String?) {

            }
        })
    }

    /**
     * The error code and description are dropped, and failure leads to the same logout as success.
     */
    override fun onError(code: Int, desc: String) {
        TUILogin.logout(object :TUICallback(){
            override fun onSuccess() {
               
            }

            override fun onError(errorCode: Int, errorMessage: String?) {

            }
        })
    }
}
