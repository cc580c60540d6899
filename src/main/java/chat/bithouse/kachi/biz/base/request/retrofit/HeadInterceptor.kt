/*
 * Puts the token cookie and user agent from BizUtils on every request before it goes on.
 */
package chat.bithouse.kachi.biz.base.request.retrofit

import chat.bithouse.kachi.biz.base.utils.BizUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * 添加token
 */

class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val requestBuilder: Request.Builder = oldRequest.newBuilder()
        // header() replaces any existing header of that name, so a Cookie set by the caller is
        // overwritten rather than joined.
        requestBuilder.header("Cookie", "token=" + BizUtils.getToken())
        requestBuilder.header("User-Agent", BizUtils.getUserAgent())
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
