/*
 * Keeps sender and receiver status for one view id.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizImSnapshotInfo : BizDataInfo() {
    var viewId: String? = null
    var senderStatus: Int? = 1 
    /**
     * Copies senderStatus's starting value of 1 when the object is built, so later changes to
     * senderStatus do not carry over.
     */
    var receiverStatus: Int? = senderStatus
    fun checkIsDestroy(status: Int): Boolean {
        return status == 2
    }
}
