/*
 * Assembles the common request parameters into an insertion-ordered map. The user id comes from
 * BizUtils.uid through checkUserId, which falls back to a stored or generated id. Time, random
 * value, network and version are first put into an ExtraInfo, copied into the map, and also passed
 * to Security.init to derive the guid. Device fields are URL-encoded last.
 */
package chat.bithouse.kachi.biz.base.params

import android.os.Build
import android.text.TextUtils
import chat.bithouse.kachi.biz.base.request.checkUserId
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.huajiao.utils.ExtraInfo
import com.huajiao.utils.Security
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

class BaseParams {
    /** The common params; the argument goes where [buildCommonParams] takes the uid. */
    fun build(uid: String): LinkedHashMap<String, String> = buildCommonParams(uid)

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseParams()
        }

        @JvmStatic
        fun buildCommonParams(uid: String): LinkedHashMap<String, String> {
            // Unix time in seconds; the same value goes into the map and into the guid input.
            val time = System.currentTimeMillis() / 1000L
            val rand = Math.random()
            // The passed uid does not choose the result; the receiver BizUtils.uid is used when it
            // has at least two characters.
            val realUid = BizUtils.uid.checkUserId(uid)
            val extraInfo = ExtraInfo().apply {
                this.userid = realUid.trim().toString()
                this.deviceId = BizUtils.getDeviceId()
                this.network = BizUtils.getNetworkName()
                this.version = BizUtils.versionName
                this.rand = rand.toString()
                this.time = time.toString()
            }

            val params = LinkedHashMap<String, String>()
            params["userid"] = extraInfo.userid
            params["deviceid"] = BizUtils.getDeviceId()
            params["country"] = Locale.getDefault().country
            params["language"] = BizUtils.getLanguageCode()
            params["timezone"] = TimeZone.getDefault().id
            params["platform"] = "android"
            params["network"] = extraInfo.network
            params["version"] = extraInfo.version
            params["rand"] = extraInfo.rand
            params["netspeed"] = "1024"
            params["time"] = extraInfo.time
            params["channel"] = "google"
            // The guid is computed from the same ExtraInfo fields that were just copied into the
            // map, so both stay consistent for one call.
            params["guid"] =
                Security.init(BizUtils.app, extraInfo, "YOUR_APP_KEY")
            // If any encoding throws, the keys from that point on are left out, but the map built
            // so far is still returned.
            try {
                params["device"] = URLEncoder.encode(Build.DEVICE, "UTF-8")
                params["devicebrand"] = URLEncoder.encode(Build.BRAND, "UTF-8")
                params["devicemanufacturer"] = URLEncoder.encode(Build.MANUFACTURER, "UTF-8")
                val deviceModel = BizUtils.deviceModel
                // A configured device model wins, and Build.MODEL is used when it is null or
                // empty.
                var modelValue = if (TextUtils.isEmpty(deviceModel)) {
                    Build.MODEL
                } else {
                    deviceModel
                }
                params["model"] = URLEncoder.encode(modelValue, "UTF-8")
                params["androidversion"] = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
                params["androidversioncode"] =
                    URLEncoder.encode(Build.VERSION.SDK_INT.toString(), "UTF-8")
            } catch (e: Exception) {
            }
            return params
        }
    }

}
