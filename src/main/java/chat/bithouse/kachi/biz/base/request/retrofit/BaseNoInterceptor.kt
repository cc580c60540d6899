/*
 * Reads each response body once, decrypts it with HttpEncryptUtils when the Retrofit method
 * carries @Decrypt, and returns a new body holding the readable text. It also fills an
 * HttpTraceContext tagged on the request with rawBody and displayBody. For JSON with an errno key
 * it adds errno, errmsg and data, which BizErrorInterceptor later reads from response.request.
 */
package chat.bithouse.kachi.biz.base.request.retrofit

import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import com.zenredex.lib.net.HttpTraceContext
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import org.json.JSONObject
import retrofit2.Invocation

class BaseNoInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request = realChain.request()
        // An existing trace tag is reused and refilled; otherwise a new one is made and tagged
        // below.
        var trace = request.tag(HttpTraceContext::class.java)
        if (trace == null) {
            trace = HttpTraceContext()
            trace.rawBody = null
            trace.displayBody = null
            trace.errno = null
            trace.errmsg = null
            trace.data = null
        }
        if (request.tag(HttpTraceContext::class.java) == null) {
            request = request.newBuilder().tag(HttpTraceContext::class.java, trace).build()
        }

        val response = realChain.proceed(request)

        val originalBody = response.body
        // string() consumes and closes the body, so a replacement body is built below; no body
        // gives an empty string.
        val rawBody = originalBody?.string().orEmpty()
        trace.rawBody = rawBody



        var bodyForLog: String = rawBody

        // Only requests built by Retrofit carry an Invocation tag, so other requests are never
        // decrypted.
        val needDecrypt = request.tag(Invocation::class.java)
            ?.method()
            ?.annotations
            ?.any {
                it is Decrypt
            } == true

        if (needDecrypt) {
            bodyForLog = HttpEncryptUtils.decryptAes(rawBody)
        }

        trace.displayBody = bodyForLog

        val builder = response.newBuilder()
        val repackagedBody: ResponseBody = bodyForLog.toResponseBody(originalBody?.contentType())


        var bizErrno: Int? = null
        var bizErrmsg: String? = null
        var bizData: JSONObject? = null

        // Cleared first so a reused trace keeps no errno from an earlier pass.
        trace.errno = null
        trace.errmsg = null
        trace.data = null


        try {
            val json = JSONObject(bodyForLog)
            // Example: {"errno":5,"data":[1]} sets errno 5, errmsg "" and data null, since the
            // array fails getJSONObject; a non-numeric errno throws to the outer catch and leaves
            // all three null.
            if (json.has("errno")) {
                bizErrno = json.getInt("errno")
                bizErrmsg = json.optString("errmsg")
                if (json.has("data")) {
                    try {
                        bizData = json.getJSONObject("data")
                    } catch (_: Exception) {
                    }
                }
                trace.errno = bizErrno
                trace.errmsg = bizErrmsg
                trace.data = bizData
            }
        } catch (_: Exception) {
            // 非 json 响应不处理业务字段，仅回传正文
        }

        return builder.body(repackagedBody).build()
    }
}
