/*
 * Intercepts ARouter navigation to the verification route, asks CertificationApi which auth
 * service version applies, and sends the user to the verification center when it is 2. Other
 * routes continue at once. For the verification route, process picks a host FragmentActivity and
 * shows a loading dialog. It then calls onInterrupt or onContinue on the callback once the request
 * settles, and a failed request lets the original route go ahead.
 */
package chat.bithouse.kachi.main.my.interceptor

import android.content.Context
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.dispatch.DispatchActivity
import chat.bithouse.kachi.main.my.certification.api.CertificationApi
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.galbedex.widget.RLoadingDialog

class VerificationRouteInterceptor : IInterceptor {
    override fun init(context: Context?) {
        // no-op
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (postcard?.path == "/app/verification/verification") {
            val top = ActivityUtils.getTopActivity()
            // Uses the top activity if it is a FragmentActivity other than DispatchActivity, else
            // the first such activity in the list; null skips the check and continues.
            val activity = if (top is FragmentActivity && top !is DispatchActivity) top else ActivityUtils.getActivityList().firstOrNull { it is FragmentActivity && it !is DispatchActivity } as? FragmentActivity
            if (activity != null) {
                launch(activity, {
                    RLoadingDialog.show(activity, false)
                    val service = RetrofitClient.instance.retrofit.create(CertificationApi::class.java)
                    val resp = service.getAuthServiceVersion()
                    // Missing data or version counts as 1, so only an explicit 2 redirects.
                    val version = resp.data?.authServiceVersion ?: 1
                    RLoadingDialog.cancel()
                    if (version == 2) {
                        ARouter.getInstance().build("/app/verification/verificationCenter").navigation(activity)
                        // The new route is started first, then the original navigation is stopped.
                        callback?.onInterrupt(IllegalStateException("redirect to sex verification"))
                    } else {
                        callback?.onContinue(postcard)
                    }
                }) { _, _ ->
                    // If the request fails, the original route goes on
                    RLoadingDialog.cancel()
                    callback?.onContinue(postcard)
                }
                // Returns so the onContinue below does not fire while the request is pending.
                return
            }
        }
        callback?.onContinue(postcard)
    }
}
