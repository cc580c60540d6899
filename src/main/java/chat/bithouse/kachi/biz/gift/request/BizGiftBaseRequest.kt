/*
 * Base for gift requests that keeps the secured base request's URI but replaces its authority with
 * a fixed host.
 */
package chat.bithouse.kachi.biz.gift.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest

abstract class BizGiftBaseRequest : BizSecurityBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().authority("api.example")
    }
}
