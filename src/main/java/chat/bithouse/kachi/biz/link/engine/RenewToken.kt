/*
 * Waits until the engine is ready, then hands it the new token; exceptions are logged and
 * swallowed.
 */
package chat.bithouse.kachi.biz.link.engine

import unnamed.MiscUtils

internal suspend fun AgoraTRtcEngineManager.renewToken(token: String) {
    try {
        val engine = engineReady.await()
        engine.renewToken(token)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("renewToken: "), "Room")
    }
}
