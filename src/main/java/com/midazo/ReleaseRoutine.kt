/*
 * Releases the manager, and in finally cancels both scopes and the engine deferred even if release
 * throws, so pending awaits end.
 */
package com.midazo

import java.util.concurrent.CancellationException

import kotlinx.coroutines.cancel

fun releaseRoutine(manager: BizAudioAndVideoManager) {
    try {
        manager.release()
    } finally {
        manager.mainScope.cancel()
        manager.ioScope.cancel()
        manager.engineDeferred.cancel(CancellationException("Released"))
    }
}
