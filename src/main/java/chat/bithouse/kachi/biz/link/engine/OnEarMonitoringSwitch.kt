/*
 * Suspends until the engine is ready, then turns in-ear monitoring on or off to match enabled;
 * exceptions are logged with the "Room" tag, not rethrown.
 */
package chat.bithouse.kachi.biz.link.engine

import unnamed.MiscUtils

internal suspend fun AgoraTRtcEngineManager.onEarMonitoringSwitch(enabled: Boolean) {
    try {
        val engine = engineReady.await()
        // Enables or disables in-ear monitoring.
        if (enabled) {
            engine.enableInEarMonitoring(true)
        } else {
            engine.enableInEarMonitoring(false)
        }
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("onEarMonitoringSwitch --- e = "), "Room")
    }
}
