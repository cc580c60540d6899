/*
 * Upload states: progress with a message, success, or failure with a message.
 */
package chat.bithouse.kachi.dynamic.vm

sealed interface UploadVideoState {
    class Progress(percent: Int, val message: String) : UploadVideoState {
        /**
         * Stored as a Byte; percentages from 0 to 100 convert unchanged.
         */
        val percent: Byte = percent.toByte()
    }

    class Success : UploadVideoState
    class Fail(val message: String) : UploadVideoState
}
