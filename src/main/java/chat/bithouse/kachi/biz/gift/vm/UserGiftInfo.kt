/*
 * Gift categories mapped to their gifts, a list of send counts and an experiment value.
 */
package chat.bithouse.kachi.biz.gift.vm

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.GiftCategoryInfo

class UserGiftInfo(
    val categories: Map<GiftCategoryInfo, List<BizGiftInfo>>?,
    val sendNumList: List<Int>,
    val experiment: Int
)
