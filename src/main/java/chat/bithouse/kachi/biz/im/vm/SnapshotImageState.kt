/*
 * Results ImSnapshotVM emits for a snapshot request: the loaded bean, a failure message, or
 * Destroy.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.data.BizImSnapshotImageBean

sealed interface SnapshotImageState {

    class Success(val snapshotBean: BizImSnapshotImageBean) : SnapshotImageState

    class Fail(val message: String) : SnapshotImageState

    class Destroy : SnapshotImageState
}
