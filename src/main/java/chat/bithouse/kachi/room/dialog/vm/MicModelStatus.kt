/*
 * Mic mode change outcomes; Fail holds the mode to restore.
 */
package chat.bithouse.kachi.room.dialog.vm

sealed interface MicModelStatus {
    class Success : MicModelStatus
    class Fail(val mode: Int, message: String) : MicModelStatus
}
