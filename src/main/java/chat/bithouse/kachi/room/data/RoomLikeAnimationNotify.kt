/*
 * Notice wrapping one user record with group and live ids; a live id appears both here and in the
 * nested user.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomLikeAnimationNotify : BizDataInfo() {

    var data: LikeAnimationUser? = null
    var groupId: String? = null
    var liveId: String? = null


    class LikeAnimationUser : BizDataInfo() {

        var uid: String? = null
        var liveId: String? = null
        var nickname: String? = null
    }

}
