/*
 * Waits for the engine and re-registers the event handler; any exception is logged, not rethrown.
 */
package chat.bithouse.kachi.biz.link.engine

import unnamed.MiscUtils

internal suspend fun AgoraTRtcEngineManager.refreshRtcListener() {
    // Re-registers the event handler on the engine.
    val handler = eventHandler
    try {
        val engine = engineReady.await()
        // Removing first keeps the handler from being registered twice.
        engine.removeHandler(handler)
        engine.addHandler(handler)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("refreshRtcListener: "), "Room")
    }
}
