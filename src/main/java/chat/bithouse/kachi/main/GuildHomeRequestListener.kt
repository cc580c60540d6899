/*
 * Request listener that copies the guild home response's homeUrl into AppConfig.channelCode.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.bean.GuildHomeInfo
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener

private class GuildHomeRequestListener : SimpleModelRequestListener<GuildHomeInfo?>() {
    override fun onResponse(bizInfo: BizInfo<GuildHomeInfo?>) {
        // Null data leaves channelCode untouched.
        bizInfo.data?.let { AppConfig.channelCode = it.homeUrl }
    }

    /**
     * Failures are ignored, so any earlier channelCode stays.
     */
    override fun onFailure(code: Int, errorMsg: String?, bizInfo: BizInfo<GuildHomeInfo?>) {
    }
}
