package chat.bithouse.kachi.room.view

import androidx.lifecycle.Lifecycle
import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.data.RoomCommentMsgInfo
import chat.bithouse.kachi.room.msgdispatch.OnDispatchListener
import java.util.LinkedList
import java.util.Queue

/**
 * Receives dispatched room messages and forwards them to [RoomView]'s gift,
 * seat and chat managers.
 */
class RoomViewOnDispatchListener(
    val roomView: RoomView
) : OnDispatchListener<Queue<BaseChat>> {

    /**
     * Polls up to count messages from the head of data. Non-gift entries use up the budget and are
     * dropped. A null or empty queue does nothing.
     */
    override fun dispatchGiftMessages(data: LinkedList<BaseChat>?, count: Int) {
        if (data.isNullOrEmpty()) {
            return
        }
        var dispatched = 0
        while (data.size > 0 && dispatched < count) {
            val baseChat = data.poll()
            if (baseChat !is GiftMsgInfo) {
                dispatched++
                continue
            }

            val giftManager = roomView.giftManager
            if (giftManager != null && !giftManager.destroyed.get()) {
                val registry = giftManager.lifecycleOwner.lifecycle
                // Gift animations only play while the room is resumed and the user keeps them enabled
                if (registry.currentState >= Lifecycle.State.RESUMED &&
                    PreferenceHelper.getBoolean("room_gift_effect", true)
                ) {
                    val property = baseChat.giftinfo?.relativeInfo?.property
                    if (property != null) {
                        // Every gift with a property plays. Only large, non-emoticon gifts also
                        // get the room effect, and only when an effect manager exists.
                        if (!property.isSmallGift() && property.property_android?.isEmoticonGift() != true) {
                            giftManager.playManager?.enqueueGift(baseChat)
                            if (giftManager.roomListener?.roomView?.effectManager != null) {
                                RoomEffectManager.addGiftMsg(baseChat)
                            }
                        } else {
                            giftManager.playManager?.enqueueGift(baseChat)
                        }
                    }
                }
            }
            // Runs even when the animation is skipped because the manager is stopped, the room is
            // not resumed or effects are off.
            roomView.chatManager?.handleGiftMessage(baseChat)
            dispatched++
        }
    }

    /**
     * Consumes up to count entries and discards anything that is not a comment. Comments go to the
     * chat manager in one batch, in arrival order.
     */
    override fun dispatchCommentMessages(data: LinkedList<BaseChat>?, count: Int) {
        if (data.isNullOrEmpty()) {
            return
        }

        val comments = mutableListOf<BaseChat>()
        var dispatched = 0
        while (data.size > 0 && dispatched < count) {
            val baseChat = data.poll()
            if (baseChat is RoomCommentMsgInfo) {
                comments.add(baseChat)
                // Handle inline emoticon in comment
                if (!baseChat.img_content.isNullOrEmpty()) {
                    val uid = baseChat.userid
                    if (uid != null) {
                        val seatManager = roomView.seatManager
                        if (seatManager != null) {
                            val imgContent = baseChat.img_content ?: ""
                            // A sender without a seat gets no emoticon, but the comment is still
                            // enqueued.
                            seatManager.findSeatViewByUid(uid)?.setEmoticonRes(imgContent)
                        }
                    }
                }
            }
            dispatched++
        }

        if (comments.isNotEmpty()) {
            roomView.chatManager?.enqueueMessages(comments)
        }
    }
}
