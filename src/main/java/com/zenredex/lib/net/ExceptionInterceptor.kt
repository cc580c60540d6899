/*
 * Passes the request on and turns any failure into a CustomHttpException, so callers only ever see
 * that type.
 */
package com.zenredex.lib.net

import com.zenredex.lib.net.exception.CustomHttpException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ExceptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain as RealInterceptorChain
            chain.proceed(chain.request())
        } catch (throwable: Throwable) {
            if (throwable !is CustomHttpException) {
                // Other errors get errno -1 and their own message, or an empty message when theirs
                // is null.
                throw CustomHttpException(errno = -1, errmsg = throwable.message ?: "", data = null)
            } else {
                throw throwable
            }
        }
    }
}
