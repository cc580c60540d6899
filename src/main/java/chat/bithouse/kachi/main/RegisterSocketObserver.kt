/*
 * Registers the activity itself as an observer with SocketObserveManager.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.base.socket.SocketObserveManager

internal suspend fun registerSocketObserver(mainActivity: MainActivity) {
    SocketObserveManager.addObserver(mainActivity)

}
