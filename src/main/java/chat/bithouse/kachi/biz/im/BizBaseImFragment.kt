/*
 * Contract for an IM fragment that reports close and gift-message taps to a listener and is torn
 * down by its host through onDestroy.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo

interface BizBaseImFragment {

    fun setImClickListener(onImClickListener: SimpleListener?)

    fun onDestroy()

    /**
     * IM事件监听
     */
    interface OnImClickListener {
        /**
         * 关闭
         */
        fun onClose()

        /**
         * 礼物消息直接点击
         * @return true if intercept
         */
        fun onGiftMsgClick(info: GiftMsgInfo): Boolean
    }

    /**
     * Subclasses implement only onClose; gift-message taps default to not intercepted.
     */
    abstract class SimpleListener : OnImClickListener {
        override fun onGiftMsgClick(info: GiftMsgInfo): Boolean {
            return false
        }
    }
}
