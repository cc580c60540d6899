/*
 * Switch states returned by getSwitch; chat defaults to 1 and both call switches default to null.
 */
package chat.bithouse.kachi.my.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ChatSwitchApiBean : BizDataInfo() {
    var voiceCall: Int? = null // 语音通话开关
    var videoCall: Int? = null // 视频通话开关
    var chat: Int = 1 // 聊天开关
}
