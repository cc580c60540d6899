/*
 * Base for requests that keep the parent's URI settings but target the stream service host.
 */
package chat.bithouse.kachi.biz.base.request

import android.net.Uri

abstract class BizLiveBaseRequest : BizBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            authority("stream.service.example")
        }
    }
}
