package chat.bithouse.kachi.video.interceptor

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.lib.permission.RxPermissions
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.blankj.utilcode.util.ActivityUtils

/**
 * Asks for the call's permissions on the top screen; the navigation continues once all are
 * granted and is interrupted otherwise. Without a FragmentActivity on top it is interrupted.
 */
internal class PermissionCheckRunnable(
    private val permissions: Array<String>,
    private val callback: InterceptorCallback?,
    private val postcard: Postcard?
) : Runnable {
    override fun run() {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity
        if (activity == null) {
            callback?.onInterrupt(IllegalStateException("no activity"))
            return
        }
        RxPermissions(activity).request(*permissions).subscribe(
            PermissionGrantedCallback(permissions, activity, callback, postcard),
            PermissionDeniedCallback(permissions, activity, callback)
        )
    }
}
