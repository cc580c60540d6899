/*
 * Redirects a request to a host built from its "host" header plus a fixed suffix, keeping scheme,
 * path and query; requests without that header pass through unchanged.
 */
package chat.bithouse.kachi.biz.base.request.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

// 请求头带 host 时，用它拼出新的域名替换请求地址，并移除该请求头
class BaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val originalUrl = request.url
        // Only the first value counts; e.g. "live" becomes live.service.example.
        val host = request.headers("host").firstOrNull()


        val newUrl = host?.let {
            val builder = originalUrl.newBuilder()
            val serviceHost: String = it + ".service.example"
            builder.host(serviceHost)
            builder.build()
        }

        val finalUrl = newUrl

        if (finalUrl == null) return realChain.proceed(request)

        val newRequestBuilder = request.newBuilder()
        if (host != null) {
            // Removed so the short name is not sent as the Host header of the rebuilt request.
            newRequestBuilder.removeHeader("host")
        }
        newRequestBuilder.url(finalUrl)
        return realChain.proceed(newRequestBuilder.build())

    }
}
