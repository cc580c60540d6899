/*
 * Waits 120000 ms (2 × 60 × 1000), then, if the calling coroutine is still active, shows the
 * new-user sign-in dialog with the given sign info.
 */
package chat.bithouse.kachi.main

import androidx.fragment.app.FragmentActivity

import chat.bithouse.kachi.main.api.DailySignInfo
import chat.bithouse.kachi.main.dialog.NewUserSignDialog

import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

//延迟两分钟后在栈顶页面弹出新用户签到弹窗
internal suspend fun CoroutineScope.awaitNewUserSignDialog(signInfo: DailySignInfo) {
    delay(2 * 60 * 1000L)
    if (isActive) {
        //获取当前栈顶的activity，和当前activity无关
        val activity = ActivityUtils.getTopActivity()
        // A null top activity or one that is not a FragmentActivity fails this check, and the
        // dialog is silently skipped.
        if (activity is FragmentActivity) {
            NewUserSignDialog().apply {
                this.signInfo = signInfo
            }.show(
                activity.supportFragmentManager,
                "NewUserSignDialog"
            )
        }
    }
}
