/*
 * Registers an ARouter interceptor that continues every navigation with its postcard unchanged.
 */
package chat.bithouse.kachi.biz.baseui.arouter.interceptor

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * ARouter picks this class up through the annotation, and priority orders it among other
 * interceptors.
 */
@Interceptor(name = "权限拦截器", priority = 8)
class PermissionInterceptor : IInterceptor {

    private val mHandle = Handler(Looper.getMainLooper())

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Every route is let through
        callback.onContinue(postcard)
    }

    override fun init(context: Context?) {
        context.toString()
    }
}
