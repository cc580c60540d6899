/*
 * Recovers from a room-token error by refreshing the token and replaying the HTTP request once.
 * Each interceptor snapshots the current session under RoomHeartManager.lock when it is
 * constructed. intercept reads the room id from the JSON request body and buffers the response
 * body. When the error concerns that snapshot's room, it blocks on RoomHeartManager.refreshToken,
 * re-reads the session, injects the new token with withRoomToken and proceeds again.
 */
package chat.bithouse.kachi.manager

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import org.json.JSONObject
import java.io.IOException

class TokenRefreshInterceptor : Interceptor {

    /**
     * Copies liveId and sessionId at construction; if no session exists then, this interceptor
     * never retries.
     */
    @JvmField
    val requestSession: RoomHeartManager.RequestSession? = synchronized(RoomHeartManager.lock) {
        RoomHeartManager.session?.let { RoomHeartManager.RequestSession(it.liveId, it.sessionId) }
    }

    companion object {
        @JvmStatic
        fun withRoomToken(request: Request, roomToken: String): Request {
            // A request without a body is returned unchanged; a non-JSON body makes JSONObject
            // throw to the caller.
            val body = request.body ?: return request
            val buffer = Buffer()
            body.writeTo(buffer)
            val json = JSONObject(buffer.readUtf8())
            json.put("roomToken", roomToken)
            val newBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            return request.newBuilder().method(request.method, newBody).build()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val original = chain.request()
        val session = this.requestSession

        // Prefers relateId, falls back to liveId, and yields an empty string when the body is
        // missing or not JSON.
        val liveId = try {
            val buffer = Buffer()
            original.body?.writeTo(buffer)
            val json = JSONObject(buffer.readUtf8())
            json.optString("relateId")
                .ifBlank { json.optString("liveId") }
        } catch (_: Exception) {
            ""
        }

        val response = chain.proceed(original)
        val mediaType = response.body?.contentType()
        // A response body can be read only once, so it is kept as a string and rebuild wraps it in
        // a fresh body for every non-retry return.
        val bodyString = try {
            response.body?.string() ?: ""
        } catch (e: IOException) {
            throw e
        }

        val rebuild: () -> Response = {
            response.newBuilder()
                .body(bodyString.toResponseBody(mediaType))
                .build()
        }

        val errno = try {
            JSONObject(bodyString).optInt("errno")
        } catch (_: Exception) {
            null
        }

        // errno 23001 for the current room: refresh the room token and retry the request once
        if (errno != 23001 || session == null || liveId != session.liveId) return rebuild()

        return try {
            // Blocks the OkHttp thread until the refresh finishes; a thrown error counts as not
            // refreshed.
            val refreshed = runBlocking {
                try {
                    RoomHeartManager.refreshToken(session)
                } catch (_: Exception) {
                    false
                }
            }
            // The token is used only if the stored session still matches the captured one.
            val currentSession = synchronized(RoomHeartManager.lock) {
                RoomHeartManager.session?.takeIf {
                    it.sessionId == session.id && it.liveId == session.liveId
                }
            }
            val newToken = currentSession?.roomToken?.accessToken
            if (!refreshed || newToken.isNullOrBlank()) return rebuild()

            val retryRequest = try {
                withRoomToken(original, newToken)
            } catch (_: Exception) {
                original
            }
            chain.proceed(retryRequest)
        } catch (_: Exception) {
            rebuild()
        }
    }
}
