/*
 * Sends a repeated gift through the manager's gift view model, given the send parameters and a
 * repeat count.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import chat.bithouse.kachi.room.vm.SendGiftParams

class BigGiftComboHandler(private val manager: RoomBottomManager) : Function2<SendGiftParams, Int, Unit> {
    override fun invoke(params: SendGiftParams, repeats: Int) {
        // Nothing is sent if the gift info or the gift view model is null.
        val gift = params.giftInfo ?: return
        val gvm = manager.giftVM ?: return
        // Null optional fields get defaults: an empty player list, false, and a count of 1.
        gvm.sendRepeatGift(
            manager.liveId,
            manager.getPrid(),
            repeats,
            gift,
            params.selectedPlayers ?: ArrayList<BizGiftPlayerInfo>(),
            params.isQuanmai ?: false,
            params.rewardSource ?: "",
            params.selectNum ?: 1
        )
    }

}
