/*
 * Describes the chat-lock page as server-supplied strings: the lock state, the chat kind, a toast,
 * the options to render and the current choice.
 */
package chat.bithouse.kachi.my.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ChatLockPageInfo : BizDataInfo() {
    //1开启锁 0关闭锁
    var isEnabled: String? = null
    //3是语音聊 1是视频聊
    var businessType: String? = null
    var toast: String? = null
    //可选择渲染页面数据
    var intimacyOptions: MutableList<ChatLockOptions>? = null
    //当前选中项
    var currentIntimacy: String? = null


    /**
     * True only for the exact string "1"; null or any other value counts as disabled.
     */
    fun checkEnable(): Boolean {
        return isEnabled == "1"
    }

    /**
     * The voice and video checks are independent string matches, so a null or unknown businessType
     * makes both false.
     */
    fun isVoice(): Boolean {
        return businessType == "3"
    }

    fun isVideo(): Boolean {
        return businessType == "1"
    }
}
