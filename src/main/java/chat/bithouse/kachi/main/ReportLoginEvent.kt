/*
 * Reports a login to EventAgentWrapper, using the uid read from BizUtils at call time.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

internal suspend fun reportLoginEvent() {
    EventAgentWrapper.onLogin(BizUtils.getUid())
}
