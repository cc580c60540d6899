/*
 * Click handler object that opens the chat card FAQ page through its string resource, with no
 * format arguments.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import unnamed.MiscHelpers

internal object DisplayFreeChatFaqClick : () -> Unit {
    override fun invoke() {
        val app = BizUtils.app
        MiscHelpers.openH5Url(R.string.h5_chat_card_faq_url, arrayOf<Any>(), null)
    }
}
