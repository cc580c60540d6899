/*
 * Interceptor that casts the chain to OkHttp's RealInterceptorChain and returns the response
 * unchanged. Any other chain type makes the cast throw.
 */
package com.zenredex.lib.net

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class CustomLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain

        val response = chain.proceed(chain.request())

        return response
    }

}
