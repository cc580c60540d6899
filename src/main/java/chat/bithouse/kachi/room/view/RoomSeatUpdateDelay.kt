/*
 * Half a second later, this resets the raffle panel's offsets and playing flag and redraws it,
 * then re-places gift playback and refreshes the gift dialog's anchor list; it stops early if
 * there is no link-seat listener.
 */
package chat.bithouse.kachi.room.view

import kotlinx.coroutines.delay

internal suspend fun updateSeatDelay(seatManager: RoomSeatManager) {
    delay(500L)
    val linkSeatListener = seatManager.linkSeatListener ?: return
    val roomView = linkSeatListener.roomView

    // 恢复扭蛋动画状态
    val raffleManager = roomView.raffleGiftManager
    val rafflePlayContent = raffleManager?.raffleBinding?.flPlayContent
    if (raffleManager != null && rafflePlayContent != null) {
        // Cancel first so the running animation cannot move the panel again after its offset is
        // zeroed.
        rafflePlayContent.animate().cancel()
        rafflePlayContent.translationY = 0f
        raffleManager.isPlaying = false
        raffleManager.panelOffsetY = 0f
        for (item in listOf(raffleManager.bannerItem, raffleManager.trayItem, raffleManager.countItem)) {
            item?.drawOffsetY = 0f
        }
        raffleManager.surfaceView?.requestRedraw()
    }

    roomView.giftManager?.let { giftManager ->
        // 更新礼物播放位置以适应新麦位
        giftManager.playManager?.updateGiftPositions()

        // 同步送礼弹窗的麦位数据
        giftManager.giftDialog?.giftView?.updateAnchorList()
    }
}
