/*
 * Builds the upgrade-check call on the upgrade host from four fields the caller sets, and parses
 * the reply into BizInfo holding one UpgradeInfo.
 */
package chat.bithouse.kachi.upgrade.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.upgrade.bean.UpgradeInfo
import com.google.gson.reflect.TypeToken

class UpgradeCheckRequest : UpgradeBaseRequest() {
    /**
     * Set these before the URI is built, because getUriBuilder reads each of them as a query
     * parameter.
     */
    var token: String? = null
    var platform: String? = null
    var version: String? = null
    var channel: String? = null

    override fun getUriBuilder(): Uri.Builder {

        // path replaces any path left by the parent. The parameters are then appended in the order
        // token, platform, version, channel.
        return super.getUriBuilder().path("/upgrade/check").appendQueryParameter("token", token)
            .appendQueryParameter("platform", platform)
            .appendQueryParameter("version", version).appendQueryParameter("channel", channel)
    }

    override fun parseResponse(response: String): BizInfo<UpgradeInfo> {
        val type = object : TypeToken<BizInfo<UpgradeInfo>>() {}.type
        return gson.fromJson(response, type)
    }

}
