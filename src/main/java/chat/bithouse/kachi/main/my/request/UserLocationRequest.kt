/*
 * Requests the user's location from /profile/getUserLocation, parsing it into BizInfo of
 * UserLocation. Unlike the other requests here, it extends BizPassportBaseRequest and sends its
 * inputs as query parameters in the URL instead of through putParam.
 */
package chat.bithouse.kachi.main.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.main.my.data.UserLocation
import com.google.gson.reflect.TypeToken

class UserLocationRequest : BizPassportBaseRequest() {
    /**
     * Both default to 0.0, so a request built without setting them sends "0.0" for each.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * Coordinates are read into the query string each time uriBuilder is accessed.
     */
    override fun getUriBuilder(): Uri.Builder =
        super.getUriBuilder()
            .path("/profile/getUserLocation")
            .appendQueryParameter("latitude", latitude.toString())
            .appendQueryParameter("longitude", longitude.toString())

    override fun parseResponse(rsp: String): Any? {
        val jsonType = object : TypeToken<BizInfo<UserLocation>>() {}.type
        return gson.fromJson<BizInfo<UserLocation>>(rsp, jsonType)
    }
}
