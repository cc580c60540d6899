/*
 * Handles an incoming deep link in a hidden activity. onCreate unwraps a link nested behind
 * "scheme=" and splits its path into an action and an optional param, keeping both and the parsed
 * Uri in fields. onResume turns them into a JumpData, which GlobalDispatchManager receives at once
 * or which is parked in MyApplication.pendingJumpData while MainActivity is absent. Every path
 * ends in finish(), which first starts RoutingActivity when MainActivity is not in the stack.
 */
package chat.bithouse.kachi.dispatch

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.RoutingActivity
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.biz.base.jump.data.JumpDataDetail
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.main.MainActivity
import com.blankj.utilcode.util.ActivityUtils

class DispatchActivity : BizBaseActivity() {
    private var permissionManager: PermissionManager? = null
    private var action: String? = null
    private var param: String? = null
    private var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setVisible(false)
        try {
            var uriStr = intent.dataString
            uriStr = fixUri(uriStr)
            val parsedUri = Uri.parse(uriStr)
            if (parsedUri == null) {
                finish()
                return
            }
            val path = parsedUri.path
            if (TextUtils.isEmpty(path)) {
                finish()
                return
            }
            // Splitting on "/" leaves an empty first part, so "/goto/invite" gives ["", "goto",
            // "invite"]; dropLastWhile only removes trailing empties from a trailing slash, so "/"
            // gives an empty array.
            val segs = path!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // One part or fewer means the path names no action, so nothing is dispatched.
            if (segs.size <= 1) {
                finish()
            } else {
                action = segs[1]
                if (segs.size > 2) {
                    param = segs[2]
                }
                uri = parsedUri
            }
        } catch (e: Exception) {
            // Any exception while reading or parsing the link finishes the activity with action,
            // param and uri still null.
            finish()
        }
    }

    // Unwraps a link nested behind "scheme=", decoding it when it is still URL-encoded
    private fun fixUri(uriStr: String?): String? {
        var result = uriStr
        try {
            if (!result.isNullOrEmpty()) {
                if (result.contains("scheme=")) {
                    result = result.substring(result.indexOf("scheme=") + 7)
                    // Decoding happens only if an encoded "/", ":", "=" or "?" is present, so an
                    // already plain nested link is left as is.
                    if (result.contains("%2F") || result.contains("%3A")
                        || result.contains("%3D") || result.contains("%3F")
                    ) {
                        result = Uri.decode(result)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        // On an exception the string is returned as it stood when the exception was thrown.
        return result
    }

    override fun onResume() {
        super.onResume()
        // The fields are copied into locals so the callback uses the values present at this
        // resume.
        val localAction = action
        val localParam = param
        val localUri = uri
        if (permissionManager == null) {
            permissionManager = PermissionManager()
        }
        val callback = object : PermissionManager.PermissionRequestCallBack {
            override fun onAlreadyGranted() {}
            override fun onSuccess() {
                dispatchSchemaJump(this@DispatchActivity, localAction, localParam, localUri)
            }

            override fun onDenied() {
                finish()
            }

        }
        // dispatch right away, no permission is requested here
        callback.onSuccess()
    }

    private fun dispatchSchemaJump(
        context: Context,
        action: String?,
        param: String?,
        uri: Uri?
    ) {
        val data = JumpData()
        data.data = JumpDataDetail(uri)
        // For "goto" the param becomes the jump type, so "/goto/invite" gives type "invite"; for
        // any other action the action itself is the type, so "/profile/42" gives type "profile"
        // and 42 reaches the handler only through the Uri in JumpDataDetail.
        if (TextUtils.equals(action, "goto")) {
            data.type = param
            // invitation links are dispatched immediately
            if (param == "invite") {
                GlobalDispatchManager.dispatchJump(context, data)
                finish()
                return
            }
        } else {
            data.type = action
        }
        // Without MainActivity the data is stored for later pickup, and finish() then starts
        // RoutingActivity; with MainActivity present it is dispatched only once
        // MyApplication.thirdInited is true, and all notifications are then cancelled.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            MyApplication.pendingJumpData = data
        } else {
            if (MyApplication.thirdInited) {
                GlobalDispatchManager.dispatchJump(context, data)
                val systemService = context.getSystemService(NOTIFICATION_SERVICE)
                (systemService as NotificationManager).cancelAll()
            }
        }
        finish()
    }

    override fun finish() {
        // This check runs on every exit, including the error paths in onCreate.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            val exposureIntent = Intent(this, RoutingActivity::class.java)
            startActivity(exposureIntent)
        }
        super.finish()
    }

    companion object {
        const val defaultType = 0
    }
}
