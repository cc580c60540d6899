/*
 * Pairs a target user with a list of path strings; both start null.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizImSnapshotCreate : BizDataInfo() {
    var toUser: String? = null
    var pathList: List<String>? = null
}
