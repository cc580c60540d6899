/*
 * Handles JS bridge calls from an H5 page by reading fields from the call's JSON and opening UI on
 * [activity]. The byte [kind] fixes which call this instance serves: 0 shows a decoration preview
 * dialog, 1 opens a share dialog, and any other value starts the game page. A null JSON payload is
 * ignored. Branches 0 and 1 swallow exceptions, so bad input leaves the page unchanged.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo
import chat.bithouse.kachi.h5.BizH5Activity
import chat.bithouse.kachi.h5.BizH5RYGameActivity
import chat.bithouse.kachi.h5.H5Impl
import chat.bithouse.kachi.h5.JsShareCallback
import chat.bithouse.kachi.main.my.decoration.dialog.DecoEntryEffectPreDialog
import chat.bithouse.kachi.main.my.decoration.dialog.DecoVehiclePreDialog
import chat.bithouse.kachi.share.ShareDialog
import chat.bithouse.kachi.webview.bridge.IJSBridgeMethod
import com.google.gson.Gson
import org.json.JSONObject

/** JS bridge method of the H5 page; [kind] selects which call is handled. */
class JsBridgeHandler(val activity: BizH5Activity, impl: H5Impl, val kind: Byte) : IJSBridgeMethod {

    /**
     * Defaults kind to 2, which falls through to the else branch and starts a game page.
     */
    constructor(activity: BizH5Activity, impl: H5Impl) : this(activity, impl, 2)

    override fun handle(method: String, json: JSONObject?) {
        json ?: return
        with (activity) {
            when (kind.toInt()) {

                0 -> {
                    try {
                        // A missing type reads as 0, so any value other than 1 (for example 0 or
                        // 2) picks the vehicle preview.
                        val type = if (json.has("type")) json.optInt("type") else 0
                        var resourceInfo = ""
                        if (json.has("resourceInfo")) {
                            resourceInfo = json.optString("resourceInfo")
                        }
                        val fm = supportFragmentManager
                        // The resourceInfo string is parsed as JSON into ResourceInfo. If the
                        // result is null, the let block below is skipped and no dialog appears. A
                        // parse error goes to the empty catch.
                        val info = Gson().fromJson(resourceInfo, ResourceInfo::class.java)
                        info?.let {
                            // Type 1 shows the entry-effect preview; every other type shows the
                            // vehicle preview. Both get the parsed info before being committed.
                            if (type == 1) {
                                val dialog = DecoEntryEffectPreDialog().apply { this.resourceInfo = info }
                                dialog.commitFragment(fm, null)
                            } else {
                                val dialog = DecoVehiclePreDialog().apply { this.resourceInfo = info }
                                dialog.commitFragment(fm, null)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                1 -> {
                    val shareType = json.optString("shareType")
                    // An empty or missing shareType skips sharing entirely. The other fields are
                    // optional and default to empty strings.
                    if (!TextUtils.isEmpty(shareType)) {
                        try {
                            var content = ""
                            var url = ""
                            var imageUrl = ""
                            if (json.has("content")) {
                                content = json.optString("content")
                            }
                            if (json.has("url")) {
                                url = json.optString("url")
                            }
                            if (json.has("imageUrl")) {
                                imageUrl = json.optString("imageUrl")
                            }
                            val fm = supportFragmentManager
                            // The dialog gets an empty argument Bundle. The share fields are
                            // passed through JsShareCallback as its listener.
                            val dialog = ShareDialog().apply {
                                arguments = Bundle()
                                listener = JsShareCallback(shareType, content, url, imageUrl)
                            }
                            dialog.commitFragment(fm, null)
                        } catch (e: Exception) {
                        }
                    }
                }

                else -> {
                    var gameUrl: String
                    var ratio = ""
                    try {
                        // optString returns an empty string for a missing key, so a missing
                        // gameUrl ends up in the emptiness check below.
                        gameUrl = json.optString("gameUrl")
                    } catch (e: Exception) {
                        return
                    }
                    try {
                        ratio = json.optString("ratio")
                    } catch (e: Exception) {
                    }
                    // Nothing is launched without a game URL. For example, {"gameUrl":"x"} with no
                    // ratio starts the game page with ratio "0:0".
                    if (!(gameUrl.isEmpty())) {
                        if (ratio.isEmpty()) {
                            ratio = "0:0"
                        }
                        BizH5RYGameActivity.start(this, gameUrl, ratio)
                    }
                }
            }
        }
    }
}
