/*
 * Sends age as the user property "age"; with a null age the JSONObject stays empty, since put with
 * null removes the key.
 */
package chat.bithouse.kachi.lib.analyze

import com.bytedance.applog.AppLog
import org.json.JSONObject

internal class AppLogProfileSet(private val age: Long?) : () -> Unit {
    override fun invoke() {
        try {
            // 设置用户属性数据
            AppLog.profileSet(JSONObject().apply {
                put("age", age)
            })
        } catch (e: Exception) {
        }
    }
}
