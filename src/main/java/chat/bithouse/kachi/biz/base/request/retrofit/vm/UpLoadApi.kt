/*
 * Declares suspend Retrofit calls that POST bodies. Three of them target event/track with a
 * datacenter host header, and one posts a device-fingerprint update with a passport host header.
 * track and trackEvent are identical in path, header and body type.
 */
package chat.bithouse.kachi.biz.base.request.retrofit.vm

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface UpLoadApi {
    @Headers("host:passport")
    @POST("deviceFingerprint/updateOnError")
    suspend fun updateDeviceFingerprintOnError(@Body params: JsonObject)

    @Headers("host:datacenter")
    @POST("event/track")
    suspend fun trackJsonEvent(
        @Body
        params: JsonObject
    )

    @Headers("host:datacenter")
    @POST("event/track")
    suspend fun track(
        @Body
        params: TrackParams
    )

    @Headers("host:datacenter")
    @POST("event/track")
    suspend fun trackEvent(
        @Body
        params: TrackParams
    )


}
