/*
 * Routing interceptor that lets every navigation through unchanged by passing each postcard
 * straight to the continue callback; init does nothing.
 */
package chat.bithouse.kachi.phrases.interceptor

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

class PhrasesInterceptor : IInterceptor {
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        callback?.onContinue(postcard)
    }

    override fun init(context: Context?) {
    }
}
