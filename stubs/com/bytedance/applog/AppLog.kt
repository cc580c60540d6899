// Stand-in for ByteDance AppLog (com.bytedance.applog, RangersAppLog), not served: a plain analytics stand-in that
// takes the calls and records nothing. The app sets up the SDK through its minified members (AppLog.a, InitConfig
// fields c..o), so the stand-in carries those names.
package com.bytedance.applog

import android.content.Context
import org.json.JSONObject

/** The SDK set-up; its fields keep the SDK's minified names as the app sets them. */
class InitConfig(val appId: String) {
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var f: String? = null
    @JvmField var g = false
    @JvmField var i = false
    @JvmField var j: List<String>? = null
    @JvmField var k = false
    @JvmField var l = false
    @JvmField var m = false
    @JvmField var n = false
    @JvmField var o = 0
}

object AppLog {
    /** The SDK's logger. */
    class Logger {
        fun g(scope: Any?, message: String, t: Throwable?) {}
    }

    /** The SDK's error monitor. */
    class Monitor {
        fun e(where: String, t: Throwable?) {}
    }

    /** The SDK instance behind AppLog.a. */
    class Instance {
        @JvmField var s = false
        @JvmField var p = true
        @JvmField val r = Logger()
        private val monitor = Monitor()
        var config: InitConfig? = null
        fun c() = monitor
    }

    @JvmField val a = Instance()

    @JvmStatic
    fun init(context: Context, config: InitConfig) { a.config = config }

    @JvmStatic
    fun setUserUniqueID(userUniqueId: String?) {}

    @JvmStatic
    fun profileSet(profile: JSONObject) {}

    @JvmStatic
    fun onEventV3(event: String, params: JSONObject?) {}
}
