/*
 * Declares the callbacks a gift page uses to tell its host about selection, clicks, long presses,
 * sends, counted sends and a finished combo. It also asks the host whether a combo is running and
 * for a shared RecycledViewPool.
 */
package chat.bithouse.kachi.biz.gift.fragment

import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

interface GiftContentHost {

    fun onGiftSelected(key: String, gift: BizGiftInfo?)

    fun onGiftClick(key: String, gift: BizGiftInfo?)

    fun onGiftLongPress(key: String, gift: BizGiftInfo?)

    fun onGiftSend(key: String, gift: BizGiftInfo?)

    fun onGiftSendWithCount(key: String, gift: BizGiftInfo?, count: Int)

    fun isComboActive(): Boolean

    fun onComboFinished(key: String)

    /**
     * Lets every page's list draw item views from one pool supplied by the host.
     */
    fun getRecycledViewPool(): RecyclerView.RecycledViewPool
}
