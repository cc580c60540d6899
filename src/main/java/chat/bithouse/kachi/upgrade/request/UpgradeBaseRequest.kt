/*
 * Parent for upgrade requests: it only replaces the host on the inherited URI builder, and
 * subclasses add their path and query after calling super.
 */
package chat.bithouse.kachi.upgrade.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.request.BizBaseRequest

abstract class UpgradeBaseRequest : BizBaseRequest() {
    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder()
        builder.authority("live.kachi.chat")
        return builder
    }
}
