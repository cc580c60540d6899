/*
 * Reports the outcome of an OSS upload back to the web page. On success it sends the uploaded
 * file's path as "url" to the JavaScript callback named by the callback id; on failure it sends an
 * empty "url". Both replies are wrapped by JSBridgeUtil.wrapResponse. No reply is sent when the id
 * is empty or the WebView is null.
 */
package chat.bithouse.kachi.h5

import android.text.TextUtils
import chat.bithouse.kachi.biz.h5.JSBridgeUtil
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import org.json.JSONException
import org.json.JSONObject

class H5ImplFileUploadListener(private val _callbackId: String, private val _h5Impl: H5Impl) :
    OssUploadManager.UploadListener {
    override fun onUploadSuccess(filePath: String?, key: String) {
        if (!TextUtils.isEmpty(_callbackId)) {
            val data = JSONObject()
            try {
                data.put("url", filePath)
                if (_h5Impl.webView != null) {
                    _h5Impl.webView!!.callJs(
                        _callbackId,
                        JSBridgeUtil.wrapResponse(data)
                    )
                }
            } catch (ignore: JSONException) {
            }
        }
    }

    /**
     * The exception is not passed to the page; an empty url is the only failure signal.
     */
    override fun onUploadFailure(e: Exception?) {
        if (!TextUtils.isEmpty(_callbackId)) {
            val data = JSONObject()
            try {
                data.put("url", "")
                if (_h5Impl.webView != null) {
                    _h5Impl.webView!!.callJs(
                        _callbackId,
                        JSBridgeUtil.wrapResponse(data)
                    )
                }
            } catch (ignore: JSONException) {
            }
        }
    }
}
