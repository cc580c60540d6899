/*
 * Sends analytics data to the Facebook app events logger, Firebase, Adjust, an in-app
 * AppLogManager and a log upload view model. init must run at startup, because it creates
 * appEventsLogger and starts Adjust; onLogin and onLogout attach or clear the user id across these
 * SDKs. track and its aliases filter the caller's pairs and hand them to reportEvent. reportEvent
 * merges them over shared device and user fields and routes the result by event-name suffix.
 * logAnalyticsEvent goes to Firebase and Facebook, while trackCheckout and trackPurchase serialize
 * a map to JSON and upload it through LogUploadVM.
 */
package chat.bithouse.kachi.lib.analyze

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object EventAgentWrapper {
    fun track(key: String, vararg props: Pair<String, String>?) {
        // With no props at all, reportEvent gets null; props that are all null or empty still
        // produce an empty map instead.
        if (props.isEmpty() == true) return reportEvent(key, null)
        // Null pairs and pairs with an empty value are dropped, and a repeated key keeps the last
        // kept value, so ("a","1"),("a","2") gives a=2 while ("a","1"),("a","") gives a=1.
        val map = HashMap<String, String>().also { map ->
            props.forEach { if (it != null && it.second.isNotEmpty()) map[it.first] = it.second }
        }
        reportEvent(key, map)
    }

    /**
     * Both aliases pass the vararg on with the spread operator, so track sees the same pairs.
     */
    fun onEvent(key: String, vararg props: Pair<String, String>?) = track(key, *props)

    fun event(key: String, vararg props: Pair<String, String>?) = track(key, *props)

    /**
     * Each value is stored as its toString() form, so a Long 42 arrives in the Bundle as the
     * string "42".
     */
    fun Map<String, Any>.toBundle(): Bundle {
        val mapBundle = Bundle()
        for (key in this.keys) {
            mapBundle.putString(key, this[key].toString())
        }
        return mapBundle
    }

    /**
     * Values are converted to strings just as in toBundle, so a Double amount of 9.99 becomes the
     * JSON string "9.99" rather than a number.
     */
    private fun Map<String, Any>.toJson(): String {
        val mapBundle = JSONObject()
        for (key in this.keys) {
            mapBundle.put(key, this[key].toString())
        }
        val re = mapBundle.toString()
        return re
    }

    /**
     * appEventsLogger is assigned only here, so logAnalyticsEvent sends nothing to Facebook until
     * this has run.
     */
    fun init(application: MyApplication) {
        AppEventsLogger.activateApp(application)
        AppEventsLogger.setUserID(BizUtils.getUid())
        appEventsLogger =
            AppEventsLogger.newLogger(BizUtils.getApp())
        AppLogManager.getInstance().init(application)
        FirebaseAnalytics.getInstance(application).appInstanceId.addOnCompleteListener { }

        val adjustConfig = AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjustConfig.setLogLevel(LogLevel.WARN)
        Adjust.initSdk(adjustConfig)
        // A global callback parameter is attached to every later Adjust event, so each one carries
        // the device id.
        Adjust.addGlobalCallbackParameter("kachi_device_id", BizUtils.getDeviceId())

        // This Adjust event is tracked on every init call.
        val adEvent = AdjustEvent("oldk48")
        Adjust.trackEvent(adEvent)
    }

    /**
     * Pushes the uid into AppLogManager, Crashlytics, Facebook and Adjust; the Adjust user_id
     * parameter stays on later events until onLogout removes it.
     */
    fun onLogin(uid: String) {
        AppLogManager.getInstance().onLogin(uid)
        AppLogManager.getInstance().profileSet(BizUtils.getAge())
        Firebase.crashlytics.setUserId(uid)
        Firebase.crashlytics.setCustomKey("did", BizUtils.getDeviceId())
        AppEventsLogger.setUserID(uid)
        val loginProperty = JSONObject()
        try {
            loginProperty.put("userName", BizUtils.getNickName())
            loginProperty.put("userId", uid)
            loginProperty.put("age", BizUtils.getAge())
        } catch (e: JSONException) {
        }
        Adjust.addGlobalCallbackParameter("user_id", uid)
        val adEvent = AdjustEvent("464mag")
        Adjust.trackEvent(adEvent)
    }

    fun onLogout() {
        AppLogManager.getInstance().onLogout()
        Firebase.crashlytics.setUserId("")
        Adjust.removeGlobalCallbackParameter("user_id")
    }

    /**
     * Caller properties overwrite the shared fields, only names ending in "click" or "expo" are
     * sent, and every exception is swallowed so callers never see a failure.
     */
    fun reportEvent(
        eventName: String,
        properties: Map<String, String>?,
    ) {
        try {
            val config = HashMap<String, String>()
            config["source"] = BizUtils.getSource()
            config["country"] = Locale.getDefault().country
            config["phone_brand"] = Build.BRAND
            // The release is URL-encoded, so "14" stays "14" but a space in it would become "+".
            config["phone_system"] =
                ("android " + URLEncoder.encode(Build.VERSION.RELEASE, "utf-8"))
            config["app_version"] = BizUtils.getVersionName()
            config["package_name"] = BizUtils.getApp().packageName
            config["appsource"] = "1"
            config["sexual"] = BizUtils.getGender()
            // Falls back to the stored "user_city" preference when the in-memory city is empty,
            // writes the chosen value back through setCity and records it as "location".
            BizUtils.setCity(if (TextUtils.isEmpty(BizUtils.getCity())) {
                PreferenceHelper.getString("user_city", "")
            } else {
                BizUtils.getCity()
            }.also { city ->
                config["location"] = city
            })
            config["age"] = BizUtils.getAge().toString()
            // The two timestamps come from separate clock reads and can differ by a millisecond.
            config["date_time"] = System.currentTimeMillis().toString()
            config["local_time_ms"] = System.currentTimeMillis().toString()
            config["user_id"] = BizUtils.getUid()
            config["language"] = BizUtils.getLanguageCode()
            config["area"] = BizUtils.getArea()
            config["deviceid"] = BizUtils.getDeviceId()
            // Applied after the defaults, so a caller's "age" or "user_id" replaces the computed
            // one.
            properties?.let {
                it.entries.forEach { entry ->
                    config[entry.key] = entry.value
                }
            }
            // The case-sensitive suffix check sends "home_click" here; button_name is set after
            // the merge and so overrides any caller value, while the two codes only fill gaps the
            // caller left.
            if (eventName.endsWith("click")) {
                config["button_name"] = eventName
                if (!config.containsKey("category_code")) {
                    config["category_code"] = "12001"
                }
                if (!config.containsKey("event_code")) {
                    config["event_code"] = "12001_11"
                }
                AppLogManager.getInstance().reportEvent("click", config.toBundle())
            } else if (eventName.endsWith("expo")) {
                config["expo_page"] = eventName
                if (!config.containsKey("category_code")) {
                    config["category_code"] = "9001"
                }
                if (!config.containsKey("event_code")) {
                    config["event_code"] = "10001"
                }
                AppLogManager.getInstance().reportEvent("expo", config.toBundle())
            }

            config.toString()
        } catch (e: Exception) {
        }
    }

    /**
     * Null until init runs.
     */
    private var appEventsLogger: AppEventsLogger? = null

    val fbLogger: AppEventsLogger? get() = appEventsLogger

    /**
     * Without JvmName this member and the Map.toBundle extension would both compile to
     * toBundle(Map) and clash on the JVM.
     */
    @JvmName("bundleOf")
    fun toBundle(map: Map<String, Any>): Bundle = map.toBundle()

    /**
     * Uploads the JSON map with bizType "CheckOut"; a null orderId is sent as an empty string.
     */
    fun trackCheckout(currency: String, skuId: String, orderId: String?, amount: Double) {
        val ctx = BizUtils.getApp()
        try {
            val params = Bundle()
            params.putString("item_id", skuId)
            params.putString("item_name", skuId)
            params.putDouble("price", amount)

            val params2 = Bundle(params)
            params2.putLong("quantity", 1)
            val params4 = hashMapOf<String, Any>(
                "fb_num_items" to 1,
                "fb_content_id" to skuId,
                "fb_content_type" to "product",
                "fb_payment_info_available" to 1,
                "fb_currency" to currency,
                "fb_order_id" to (orderId ?: ""),
                "kachi_uid" to BizUtils.getUid(),
                "kachi_price" to amount,
                "date_time" to System.currentTimeMillis()
            )

            // Any failure while building or uploading is swallowed.
            GlobalModel.getViewModel(LogUploadVM::class.java)
                .upLoadLog(
                    TrackParams(
                        biz = "event",
                        bizType = "CheckOut",
                        data = params4.toJson()
                    )
                )

        } catch (e: Exception) {
        }

    }

    /**
     * Caller pairs go in first, so user_id, kachi_uid and date_time overwrite any caller keys of
     * the same name.
     */
    fun logAnalyticsEvent(eventName: String, vararg params: Pair<String, Any>) {
        val ctx = BizUtils.getApp()
        try {
            val param = HashMap<String, Any>()
            params.forEach {
                try {
                    param[it.first] = it.second
                } catch (e: Exception) {}
            }
            param["user_id"] = BizUtils.getUid()
            param["kachi_uid"] = BizUtils.getUid()
            param["date_time"] = System.currentTimeMillis()

            // Each SDK gets its own freshly built Bundle with every value as a string.
            FirebaseAnalytics.getInstance(BizUtils.getApp()).logEvent(eventName, param.toBundle())
            appEventsLogger?.logEvent(eventName, param.toBundle())
        } catch (e: Exception) {
        }

    }



    /**
     * Same upload path as trackCheckout but with bizType "Purchase"; the order id appears under
     * both fb_order_id and kachi_order_id.
     */
    fun trackPurchase(currency: String, skuId: String, orderId: String?, amount: Double) {
        val ctx = BizUtils.getApp()

        try {
            val params = Bundle()
            params.putString("item_id", skuId)
            params.putString("item_name", skuId)
            params.putDouble("price", amount)

            val params2 = Bundle(params)
            params2.putLong("quantity", 1)

            val paramsFB = hashMapOf<String, Any>(
                "user_id" to BizUtils.getUid() as Any,
                "date_time" to System.currentTimeMillis()
            )

            val params4 = hashMapOf<String, Any>(
                "fb_num_items" to 1,
                "fb_content_id" to skuId,
                "fb_currency" to currency,
                "fb_order_id" to (orderId ?: ""),
                "kachi_from" to "purchase_1",
                "kachi_uid" to BizUtils.getUid(),
                "kachi_price" to amount,
                "kachi_order_id" to (orderId ?: ""),
                "date_time" to System.currentTimeMillis()
            )

            GlobalModel.getViewModel(LogUploadVM::class.java)
                .upLoadLog(
                    TrackParams(
                        biz = "event",
                        bizType = "Purchase",
                        data = params4.toJson()
                    )
                )

        } catch (e: Exception) {}
    }
}
