/*
 * Immutable state of tabIndex, defaulting to 1, and scrollDy, defaulting to 0.
 */
package chat.bithouse.kachi.biz.gift.emoticons.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class EmoticonState(val tabIndex:Int = 1, val scrollDy: Int = 0): BizDataInfo() {
}
