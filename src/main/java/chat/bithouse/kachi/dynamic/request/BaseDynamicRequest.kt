/*
 * Gives every moment request one host by taking the base request's URI builder and replacing its
 * authority; subclasses then add their own path.
 */
package chat.bithouse.kachi.dynamic.request

import android.net.Uri

import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils

abstract class BaseDynamicRequest : BizBaseRequest() {
    override fun getUriBuilder(): Uri.Builder? {
        val builder = super.getUriBuilder()
        val application: MyApplication = BizUtils.app
        return builder!!
            .authority("moments.example")
    }
}
