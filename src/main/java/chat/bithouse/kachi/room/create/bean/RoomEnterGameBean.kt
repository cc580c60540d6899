/*
 * Holds whether the user has recharged at least once.
 */
package chat.bithouse.kachi.room.create.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomEnterGameBean : BizDataInfo() {
    /**
     * 0->未冲过值，1->已冲值
     */
    var hasOnceRecharge = 0
}
