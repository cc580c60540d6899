/*
 * Hands straight to SocketManager.tryReConnect and adds no logic of its own.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.manager.SocketManager

internal suspend fun reconnectSocket() {
    SocketManager.tryReConnect()
}
