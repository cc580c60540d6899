package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo

/**
 * 礼物面板打开请求
 */
data class GiftPanelOpenRequest(
    val singleAnchor: BizGiftPlayerInfo? = null,
    val selectedUids: List<String> = emptyList(),
    val tabType: Int? = null,
    val selectedGiftId: String? = null,
    val selectEmoticon: Boolean = false,
)
