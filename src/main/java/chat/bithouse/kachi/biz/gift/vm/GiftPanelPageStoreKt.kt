/*
 * Gives a gift's selection key: giftid if not empty, else id, else null.
 */
package chat.bithouse.kachi.biz.gift.vm

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

fun giftKeyOf(info: BizGiftInfo): String? =
    when {
        !info.giftid.isNullOrEmpty() -> info.giftid
        !info.id.isNullOrEmpty() -> info.id
        else -> null
    }
