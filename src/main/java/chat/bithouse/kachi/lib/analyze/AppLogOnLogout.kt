package chat.bithouse.kachi.lib.analyze

import com.bytedance.applog.AppLog

/**
 * Description: 退出登录之后，清除用户 ID
 */
internal object AppLogOnLogout : () -> Unit {
    override fun invoke() {
        // Clears the user id and sets p back to true.
        AppLog.a.also {
            AppLog.setUserUniqueID(null)
            it.p = true
        }
    }
}
