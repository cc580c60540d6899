/*
 * Writes one fixed line to Zlog under the WebSocketManager tag.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.lib.log.Zlog

internal suspend fun logAfterFirstFrame() {
    Zlog.write("WebSocketManager", "MainActivity afterFirstFrame")
    }
