/*
 * Carries one snapshot image's view fields.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizImSnapshotImageBean : BizDataInfo() {
    var viewId: String? = null
    var viewType: String? = null
    var status: Int? = null
    var viewTime: Int? = null
    var viewUrl: String? = null 
    fun checkIsDestroy(): Boolean {
        // Returns true only when status is exactly 2; a null status gives false.
        return status != null && status == 2
    }
}
