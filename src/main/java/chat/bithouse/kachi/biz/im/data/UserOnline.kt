/*
 * Per-user status record keyed by uid: online and in-live flags, live id, verification, gender,
 * relation remark, photo-wall flag.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class UserOnline : BizDataInfo() {
    var uid: String = ""
    var liveid: String = ""
    var verified: String? = null
    var online: Int = 0
    var in_live: Int = 0
    var gender: String? = null
    var relationRemark: String = ""
    var hasPhotoWall: Int = 0
}
