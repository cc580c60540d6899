/*
 * Appends the common parameters that BaseParams builds for the request's host to the URL query,
 * then passes the rebuilt request on.
 */
package chat.bithouse.kachi.biz.base.request.retrofit

import chat.bithouse.kachi.biz.base.params.BaseParams
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * 添加公共参数
 */

class BaseParamInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val httpUrl = original.url.newBuilder()
        val commonParamsMap = with(original.url.host) {
            BaseParams.buildCommonParams(this)
        }
        // addQueryParameter appends, so a key already in the URL ends up with two values.
        for ((key, value) in commonParamsMap.entries) {
            httpUrl.addQueryParameter(key, value)
        }
        val requestBuilder: Request.Builder = original.newBuilder()
        requestBuilder.url(httpUrl.build())
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
