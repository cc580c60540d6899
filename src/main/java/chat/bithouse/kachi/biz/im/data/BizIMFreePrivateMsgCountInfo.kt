package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * `/chat/refreshAndGetFreePrivateMsgCount` payload: how many free private messages are left and
 * when they were last granted (ms).
 */
class BizIMFreePrivateMsgCountInfo : BizDataInfo() {
    var freePrivateMsgCount: Int = 0
    var freePrivateMsgTime: Long = 0
}
