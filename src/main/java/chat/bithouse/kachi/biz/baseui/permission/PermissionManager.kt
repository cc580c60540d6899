/*
 * Gives static helpers that open the app's system settings or notification settings, check whether
 * notifications are blocked, and run a runtime permission request. requestPermissions settles the
 * null, empty and already-granted cases at once. Only otherwise does it ask through RxPermissions,
 * reporting each permission's outcome to an optional tracking service before firing the caller's
 * callback.
 */
package chat.bithouse.kachi.biz.baseui.permission

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.lib.permission.RxPermissions
import chat.bithouse.kachi.service.PermissionsBuriedService
import unnamed.CommonUtils

class PermissionManager {
    /**
     * Callers learn the outcome only through these methods; onAlreadyGranted is always followed
     * right away by onSuccess and is never called alone.
     */
    interface PermissionRequestCallBack{
        fun onSuccess()
        fun onDenied()
        fun onAlreadyGranted()
    }

    companion object {
        /**
         * 跳转到应用设置页面
         */
        fun openAppSettings(context: Context){
            val intent = Intent()
            // The flag lets startActivity run from a non-Activity context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package name comes from BizUtils.app, not from the passed context.
            intent.data = Uri.fromParts("package", BizUtils.app.packageName, null)
            context.startActivity(intent)
        }

        /**
         * 是否开启了通知权限
         */
        fun areNotificationsEnabled(context: Context?): Boolean {
            return if (context == null) {
                false
            } else NotificationManagerCompat.from(context).importance != NotificationManager.IMPORTANCE_NONE
        }

        /**
         * 跳转到通知设置页面
         */
        fun openNotificationSettings(context: Context) {
            // Any exception while building or starting the intent is swallowed, so a missing
            // settings screen fails silently.
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                IntentUtils.startIntent(context, intent)
            } catch (ingore: Exception) {
            }
        }

        fun requestPermissions(activity: FragmentActivity?,
                                      permission: Array<String>,
                                      callBack: PermissionRequestCallBack){
            // Without an activity no request can be shown, so this is reported as a denial.
            if (activity == null){
                callBack.onDenied()
                return
            }
            // An empty list succeeds at once, without onAlreadyGranted.
            if (permission.isEmpty()){
                callBack.onSuccess()
                return
            }
            val alreadyGranted = RxPermissions.arePermissionsGranted(activity, *permission)
            if (alreadyGranted){
                callBack.onAlreadyGranted()
                callBack.onSuccess()
            }else{
                // 权限埋点服务，可能不存在
                val buriedService: PermissionsBuriedService? = CommonUtils.navigateByPath("/app/service/permission") as? PermissionsBuriedService
                RxPermissions(activity)
                    .requestCombined(*permission)
                    .subscribe({ result ->
                        if (result != null && result.granted) {
                            for (key in permission) {
                                buriedService?.trackAuthorityClick(Pair(key, 1))
                            }
                            callBack.onSuccess()
                        } else {
                            for (key in permission) {
                                buriedService?.trackAuthorityClick(Pair(key, 0))
                            }
                            callBack.onDenied()
                        }
                    }) { throwable ->
                        for (key in permission) {
                            buriedService?.trackAuthorityClick(Pair(key, 2))
                        }
                        callBack.onDenied()
                    }
            }
        }

    }
}
