/*
 * Gates navigation to the "/app/dynamic/post" route: every other route passes straight through.
 * For this route it first asks the server, through PublishDyApi.checkCreate, whether posting is
 * allowed. The request runs on the first open FragmentActivity that is not a DispatchActivity,
 * which also hosts the loading dialog and any verification dialog. The returned status leads to a
 * toast, a verification dialog or continued navigation, and each branch logs the same click event.
 * Each path that reaches the request ends with either onContinue or onInterrupt on the callback.
 */
package chat.bithouse.kachi.dynamic.interceptor

import android.content.Context
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.verification.VerificationDialog
import chat.bithouse.kachi.dispatch.DispatchActivity
import chat.bithouse.kachi.dynamic.bean.DynamicCheckBean
import chat.bithouse.kachi.dynamic.vm.PublishDyApi
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.ActivityUtils
import com.galbedex.widget.RLoadingDialog

class DynamicPostInterceptor : IInterceptor {
    override fun init(context: Context?) {

    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard or any other path is handed on unchanged, so this interceptor only ever
        // acts on the posting route.
        if (postcard == null || postcard.path != "/app/dynamic/post") {
            callback?.onContinue(postcard)
            return
        }
        // DispatchActivity is filtered out so it is never picked as the host for the request and
        // dialogs.
        val activities = ActivityUtils.getActivityList().filter { it !is DispatchActivity }
        val fragmentActivity = activities.firstOrNull() as? FragmentActivity
        // With no FragmentActivity available to show dialogs on, the server check is skipped and
        // navigation goes ahead.
        if (fragmentActivity == null) {
            callback?.onContinue(postcard)
            return
        }
        fragmentActivity.launch({
            // Maps the caller's source to a tracking label: 1 gives "moment", 2 gives "profile",
            // and any other value, including 0 for a missing extra, gives "un".
            val source = postcard.extras.getInt("key_source_dynamic_post")
            val sourceStr = when (source) {
                1 -> {
                    "moment"
                }

                2 -> {
                    "profile"
                }

                else -> {
                    "un"
                }
            }
            // The loading dialog stays up only while checkCreate runs; it is cancelled either
            // right after the reply or in the error block.
            RLoadingDialog.show(fragmentActivity, true)
            val api = RetrofitClient.instance.retrofit.create(PublishDyApi::class.java)
            val info = api.checkCreate()
            // A missing body falls back to a default bean, so it goes through the same status
            // checks instead of failing on null.
            val data = info.data ?: DynamicCheckBean()
            RLoadingDialog.cancel()
            // 1: blocked with a message, 2: verification required, otherwise posting goes on
            if (data.status == 1) {
                showToastMessage(data.errMsg)
                val reason = data.reason ?: ""
                EventAgentWrapper.track(
                    "find_moment_new_post_click",
                    Pair("post_from", sourceStr),
                    Pair("post_fail_type", "2"),
                    Pair("reason", reason)
                )
                // Interrupting with an exception stops the navigation, so the posting page is not
                // opened.
                callback?.onInterrupt(IllegalStateException("dynamic no post"))
            } else if (data.status == 2) {
                val dialog = VerificationDialog().apply {
                    content = StringUtils.getString(R.string.dongtai_renzhen_wenan)
                    expFrom = "5"
                }
                dialog.showSafely(fragmentActivity.supportFragmentManager, "VerificationDialog")
                val reason = data.reason ?: ""
                EventAgentWrapper.track(
                    "find_moment_new_post_click",
                    Pair("post_from", sourceStr),
                    Pair("post_fail_type", "2"),
                    Pair("reason", reason)
                )
                callback?.onInterrupt(IllegalStateException("dynamic no post"))
            } else {
                // Status 1 or 2 on the video part logs fail type "1" and any other video status,
                // or no video part, logs "0". Both blocked branches above log "2".
                val failType =
                    if (data.video?.status == 1 || data.video?.status == 2) "1" else "0"
                val reason = data.video?.reason ?: ""
                EventAgentWrapper.track(
                    "find_moment_new_post_click",
                    Pair("post_from", sourceStr),
                    Pair("post_fail_type", failType),
                    Pair("reason", reason)
                )
                // Only this branch lets the route through to the posting page.
                callback?.onContinue(postcard)
            }
        }) { _, errMsg ->
            RLoadingDialog.cancel()
            // On a failed request, navigation is interrupted after the loading dialog is closed,
            // and the error text is shown as a toast.
            callback?.onInterrupt(IllegalStateException("dynamic no post"))
            showToastMessage(errMsg)
        }
    }

}
