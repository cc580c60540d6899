/*
 * Describes one reward by type code, amount and text; isSupported is true only for the chat card
 * and video card types.
 */
package chat.bithouse.kachi.biz.base.data.main

class BackReward {
    var type: Int = 0
    var num: Int = 0
    var desc: String? = null

    val isSupported: Boolean
        get() = type == VIDEO_CARD || type == CHAT_CARD

    companion object {
        const val VIDEO_CARD = 101 //视频卡

        const val CHAT_CARD = 100 //聊天卡
    }
}
