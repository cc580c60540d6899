package unnamed

import chat.bithouse.kachi.dispatch.GlobalDispatchManager

/**
 * Posted jump to [uri] through GlobalDispatchManager; [kind] is the merged-lambda tag callers pass.
 */
class UriJumpRunnable(private val uri: String, private val kind: Byte) : Runnable {
    override fun run() = GlobalDispatchManager.dispatchUri(null, uri)
}
