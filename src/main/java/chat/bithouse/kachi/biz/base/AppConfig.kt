/*
 * Holds app-wide state in a singleton. AppConfigInfo is read from the JSON string stored under
 * `app_config_json` in preferences, parsed with Gson and cached in `cachedConfig` on first use.
 * Invite code, channel code and pending deep link are mutable strings set by other code. The mode
 * checks return fixed false, and isNobleUser reads the cached config.
 */
package chat.bithouse.kachi.biz.base

import chat.bithouse.kachi.biz.base.data.AppConfigInfo
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import com.google.gson.Gson

object AppConfig {

    var cachedConfig: AppConfigInfo? = null

    /**
     * A null load result is not kept in the cache, so each later call tries the local load again
     * until one yields a config.
     */
    fun getConfig(): AppConfigInfo? {
        return cachedConfig ?: loadConfigFromLocal().also {
            cachedConfig = it
        }
    }

    val gson = Gson()
    @get:JvmName("inviteCodeValue")
    var inviteCode = ""
    var channelCode = ""
    var pendingDeepLink = ""

    @get:JvmName("currentConfig")
    val config: AppConfigInfo? get() = getConfig()

    val deviceId: String get() = chat.bithouse.kachi.biz.base.utils.BizUtils.getDeviceId()

    fun getInviteCode(): String = inviteCode

    /** The app never runs in the store-review, restricted or charge-off modes. */
    fun isAuditMode(): Boolean = false

    fun isReviewMode(): Boolean = false

    fun isRestrictedMode(): Boolean = false

    fun isChargeDisabled(): Boolean = false

    /**
     * Returns false when no config is available or its `isNobleUser` field is anything other than
     * 1.
     */
    fun isNobleUser(): Boolean{
        val appConfigInfo = getConfig()
        return appConfigInfo != null && appConfigInfo.isNobleUser == 1
    }

    /**
     * Any parse exception returns null, which RoutingActivity treats as having no cached config.
     */
    fun loadConfigFromLocal(): AppConfigInfo? {
        Zlog.write("Config", "loadLocal ------->")
        try {
            val configJson = PreferenceHelper.getString("app_config_json", "")
            return gson.fromJson(configJson, AppConfigInfo::class.java)
        } catch (e: Exception) {
            return null
        }
    }



    const val intimateTreeOneKey = "intimateTreeOne"

    const val intimateTreeTwoKey = "intimateTreeTwo"

    const val intimateTreeThreeKey = "intimateTreeThree"

    const val intimateTreeBirdsKey = "intimateTreeBirds"


    /**
     * 动亲成功
     */
    const val intimateSuccessKey = "intimateSuccess"
}
