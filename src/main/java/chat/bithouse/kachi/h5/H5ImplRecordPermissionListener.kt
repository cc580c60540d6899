/*
 * Answers a web page's audio-permission request through the JS bridge. The callback id names the
 * JavaScript callback, which receives {"success": 1} after a grant and {"success": 0} after a
 * denial, wrapped by JSBridgeUtil.wrapResponse. An empty id sends nothing.
 */
package chat.bithouse.kachi.h5

import android.text.TextUtils
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.biz.h5.JSBridgeUtil
import org.json.JSONException
import org.json.JSONObject

class H5ImplRecordPermissionListener(val _callbackId: String, val _h5Impl: H5Impl):PermissionManager.PermissionRequestCallBack{
    override fun onSuccess() {
        if (!TextUtils.isEmpty(_callbackId)) {
            val data = JSONObject()
            try {
                data.put("success", 1)
                _h5Impl.webView!!.callJs(_callbackId, JSBridgeUtil.wrapResponse(data))
            } catch (ignore: JSONException) {
            }
        }
    }

    override fun onDenied() {
        if (!TextUtils.isEmpty(_callbackId)) {
            val data = JSONObject()
            try {
                data.put("success", 0)
                _h5Impl.webView!!.callJs(_callbackId, JSBridgeUtil.wrapResponse(data))
            } catch (ignore: JSONException) {
            }
        }
    }

    /**
     * No reply reaches the page when permission was already granted.
     */
    override fun onAlreadyGranted() {
    }
}
