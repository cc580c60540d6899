/*
 * Base for Play-service requests: it keeps the parent's URL and only swaps the host, which
 * BizUtils.useAlternateHost() picks between the secondary and primary Play domains.
 */
package chat.bithouse.kachi.biz.base.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.utils.BizUtils

/**
 * Play服务Api请求基类
 */
open class BizPlayBaseRequest : BizBaseRequest() {

    /**
     * 重写buildUrl方法，设置Play服务域名
     */
    override fun buildUrl(): Uri.Builder {
        val builder = super.buildUrl()
        builder.authority(if (BizUtils.useAlternateHost()) "play.secondary.example" else "play.primary.example")
        return builder
    }
}
