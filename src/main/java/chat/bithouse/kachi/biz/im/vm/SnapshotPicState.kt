/*
 * Two-way outcome type: Success carries no data, and Fail carries a message.
 */
package chat.bithouse.kachi.biz.im.vm

sealed interface SnapshotPicState {
    class Success : SnapshotPicState
    class Fail(val message: String) : SnapshotPicState
}
