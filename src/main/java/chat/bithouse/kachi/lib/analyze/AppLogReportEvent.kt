/*
 * Reports one named event to the SDK, converting the optional Bundle into JSON params first.
 */
package chat.bithouse.kachi.lib.analyze

import android.os.Bundle
import com.bytedance.applog.AppLog
import org.json.JSONObject

internal class AppLogReportEvent(private val eventName: String, private val params: Bundle?) : () -> Unit {
    override fun invoke() {
        var eventParams: JSONObject? = null
        try {
            // ---- Bundle -> JSONObject（null/空返回 null）----
            fun bundleToJson(bundle: Bundle?): JSONObject? {
                // A null or empty Bundle gives null params, so the event is sent with no params.
                if (bundle == null || bundle.isEmpty) return null
                val json = JSONObject()
                for (k in bundle.keySet()) {
                    // Each value is put under its own key, e.g. a Bundle with screen=home becomes
                    // {"screen":"home"}.
                    @Suppress("DEPRECATION")
                    json.put(k, bundle.get(k))
                }
                return json
            }
            // If conversion throws, eventParams stays null and the event is still reported below without
            // params.
            eventParams = bundleToJson(params)
        } catch (t: Throwable) {
            // 参数解析失败时记录日志
            AppLog.a.r.g(null, "Parse event params failed", t)
            AppLog.a.c().e("onEventV3", t)
        }
        AppLog.onEventV3(eventName, eventParams)
    }
}
