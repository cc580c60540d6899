/*
 * Turns a business error recorded in the request's HttpTraceContext into a thrown
 * CustomHttpException, so the caller never receives that response as a success. The trace must
 * already have been filled downstream, for example by BaseNoInterceptor, before the response
 * returns here.
 */
package chat.bithouse.kachi.biz.base.request.retrofit

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import com.zenredex.lib.net.HttpTraceContext
import com.zenredex.lib.net.exception.CustomHttpException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

// 业务错误处理拦截器
class BizErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val response = realChain.proceed(request)

        val finalRequest = response.request
        val trace = finalRequest.tag(HttpTraceContext::class.java)
        if (trace != null) {
            val errno = trace.errno
            // A null errno (non-JSON body or no errno key) and errno 0 both pass; e.g. errno 3
            // with an empty errmsg throws with the wangluo_wu_toast string instead.
            if (errno != null && errno != 0) {
                val errorMsg = trace.errmsg.takeIf { !TextUtils.isEmpty(it) }
                    ?: StringUtils.getString(R.string.wangluo_wu_toast)
                throw CustomHttpException(
                    errno,
                    errorMsg,
                    trace.data
                )
            }
        }

        return response
    }
}
