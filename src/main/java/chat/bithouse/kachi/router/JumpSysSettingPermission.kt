/*
 * Shows the system jump dialog on the top activity, with localized settings and cancel labels;
 * type is ignored, and nothing happens without a top activity.
 */
package chat.bithouse.kachi.router

import android.content.Context
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialog
import com.blankj.utilcode.util.ActivityUtils
import com.galbedex.permission.SettingPermissionRouter

class JumpSysSettingPermission : SettingPermissionRouter {
    override fun init(context: Context?) {
    }

    override fun openSettings(type: String?, message: String?, title: String?) {
        val top = ActivityUtils.getTopActivity() ?: return
        // message wins over title; if both are null, the dialog text is empty.
        showJumpSystemDialog(
            top, message ?: title.orEmpty(), StringUtils.getString(R.string.quanxian_anniu_shezhi),
            StringUtils.getString(R.string.quanxian_anniu_quxiao), null
        )
    }
}
