/*
 * Base for requests aimed at the activity service: subclasses inherit the parent's URI builder
 * with only its host changed.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils

/**
 * @des 基础抽象 活动域名
 */
public abstract class BaseActivityRequest : BizBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder()
        val app: MyApplication = BizUtils.app
        // Replaces whatever authority the parent builder carried.
        builder.authority("activity.service.example")
        return builder
    }

}
