/*
 * Collects level reward results and shows a RoomLikeGiftDialog for each successful result that
 * belongs to the active room. The dialog's listener then opens the gift panel preset from the
 * reward through the room view's gift manager.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.room.dialog.GiftPanelOpenRequest
import chat.bithouse.kachi.room.dialog.like.RoomLikeGiftDialog

suspend fun RoomBottomManager.collectLevelRewards() {
    levelVM?.rewards?.collect {
        // Rewards for another room are skipped, and the next line drops a failed result.
        if (!isActiveRoom(it.sourceLiveId)) return@collect

        val rewardInfo = it.result.getOrNull() ?: return@collect
        RoomLikeGiftDialog().apply {
            reward = rewardInfo
            listener = { info ->
                // Opens the gift panel preset with 99 of the reward's related gift
                val bottomListener = this@collectLevelRewards.bottomListener
                if (bottomListener != null) {
                    // A missing relation id becomes an empty string, so the panel still opens
                    // instead of being skipped.
                    val relationId = info.relationId ?: ""
                    val roomView = (bottomListener as RoomViewBottomListener).roomView
                    roomView.giftManager?.showGiftPanel(
                        roomView.context,
                        GiftPanelOpenRequest(null, emptyList(), 99, relationId),
                        true
                    )
                }
            }
            // Each reward gets a new dialog instance, and every one is shown under the same tag on
            // the manager's fragment manager.
            showSafely(this@collectLevelRewards.fragmentManager, "RoomLikeGiftDialog")
        }
    }
}
