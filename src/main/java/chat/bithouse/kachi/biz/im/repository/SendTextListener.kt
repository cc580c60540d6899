/*
 * Holds a no-argument callback as a BizIMSendMessageListener implementation.
 */
package chat.bithouse.kachi.biz.im.repository

import chat.bithouse.kachi.biz.im.BizIMSendMessageListener

class SendTextListener(
    val callback: () -> Unit
) : BizIMSendMessageListener {
}
