package chat.bithouse.kachi.lib.analyze

import com.bytedance.applog.AppLog

/**
 * Description: 登录之后，设置用户 ID
 */
internal class AppLogOnLogin(private val userId: String?) : () -> Unit {
    override fun invoke() {
        // A null or empty userId sets no id, but p is still set to false.
        if (userId?.isNotEmpty() == true) {
            AppLog.setUserUniqueID(userId)
        }
        AppLog.a.p = false
    }
}
