/*
 * Routing interceptor that, for the dynamic message path only, asks the server for a new session
 * before navigation continues. It passes the session number to the destination as an extra. Other
 * paths continue untouched. If no usable activity is found or the request fails, navigation is
 * interrupted and a toast is shown.
 */
package chat.bithouse.kachi.dynamic.interceptor

import android.content.Context
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.dispatch.DispatchActivity
import chat.bithouse.kachi.dynamic.vm.DynamicMessageApi
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.ActivityUtils
import com.galbedex.widget.RLoadingDialog
import unnamed.MiscUtils

class DynamicDetailsInterceptor : IInterceptor {
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {

        if (postcard?.path == "/app/dynamic/message") {

            // Takes the first tracked activity that is not the dispatch screen. It must be a
            // FragmentActivity to host the request and the loading dialog.
            val activity = ActivityUtils.getActivityList().find { it !is DispatchActivity } as? FragmentActivity
            if (activity != null) {
                activity.launch(
                    {
                        RLoadingDialog.show(activity, true)
                        val bizInfo = RetrofitClient.getInstance().retrofit
                            .create(DynamicMessageApi::class.java).createSession()
                        RLoadingDialog.cancel()
                        // A response without data yields an empty session id instead of stopping
                        // navigation.
                        val sessionId = bizInfo.data?.sessionNo ?: ""
                        postcard.extras.putString(
                            "key_dynamic_session", sessionId
                        )
                        // Navigation resumes only after the session id has been stored in the
                        // extras.
                        callback?.onContinue(postcard)
                    },
                    { code, message ->
                        RLoadingDialog.cancel()
                        // The dialog is closed before interrupting, so it does not stay on screen
                        // after a failed request.
                        callback?.onInterrupt(IllegalStateException("dynamic enter error"))
                        showToastMessage(message)
                    }
                )
            } else {
                callback?.onInterrupt(IllegalStateException("dynamic enter error"))
                MiscUtils.showFormattedToast(R.string.wangluo_wu_toast)
            }
        } else {
            callback?.onContinue(postcard)
        }
    }

    override fun init(context: Context?) {}
}
