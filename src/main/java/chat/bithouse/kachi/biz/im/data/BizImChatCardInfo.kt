/*
 * Tracks free private message and free video call grants, each as a millisecond timestamp plus a
 * count. Both apply methods reject an update whose time is older than the stored one and return
 * false; otherwise they overwrite the time and count together and return true.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 聊天卡，类似免费私信和视频credit的卡
 */
class BizImChatCardInfo : BizDataInfo() {
    var freePrivateMsgTime: Long = 0//上次免费私信的发放时间(毫秒)
    var freePrivateMsgCount: Int = 0//免费私信提问具体数量

    var freeVideoCallTime: Long = 0//上次视频credit的发放时间(毫秒)
    var freeVideoCallCount: Int = 0//免费视频通话具体数量

    /**
     * 收到免费私信逻辑
     */
    fun applyFreePrivateMsg(count: Int, time: Long): Boolean {
        // An equal timestamp still passes, so with a stored time of 1000, a call with time 1000
        // and count 3 replaces the count with 3.
        if (time < freePrivateMsgTime) {
            //时间戳小于缓存，不处理
            return false
        }
        freePrivateMsgTime = time
        freePrivateMsgCount = count
        return true
    }


    /**
     * 收到免费视频credit逻辑
     */
    fun applyFreeVideoCall(count: Int, time: Long): Boolean {
        if (time < freeVideoCallTime) {
            //时间戳小于缓存，不处理
            return false
        }
        freeVideoCallTime = time
        freeVideoCallCount = count
        return true
    }
}
