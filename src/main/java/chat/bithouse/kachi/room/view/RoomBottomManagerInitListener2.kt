/*
 * Collects the gift view model's state flow and applies it to the bottom bar: show and close
 * states toggle the gift panel, and a gift-sent state between rooms may be passed on as a GM
 * message. RoomLiveManager first checks each state against the active room. The call suspends for
 * as long as the flow keeps emitting, and it collects nothing if giftVM or its states is null.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.vm.RoomGiftVM
import kotlinx.coroutines.flow.FlowCollector

suspend fun RoomBottomManager.initListener2() {
    giftVM?.states?.collect(object : FlowCollector<RoomGiftVM.RoomGiftState>{

        override suspend fun emit(state: RoomGiftVM.RoomGiftState) {
            // States that fail the active-room check are dropped before any branch runs.
            if (!RoomLiveManager.get().isValidState("RoomBottomManager_initListener2", state) {
                    isActiveRoom(it)
                }) return

            if (state is RoomGiftVM.GiftPanelShowState) {
                setPanelVisible(true)
            } else if (state is RoomGiftVM.GiftPanelCloseState) {
                setPanelVisible(false)
            } else if (state is RoomGiftVM.GiftSentState) {
                if (state.betweenRoom) {
                    // Only a message whose link state is not LIVE_ACTIVE is marked as a GM
                    // message. The flag is set even when the KEY_GM_MSG_OFF switch then keeps it
                    // from the listener.
                    if(state.msgInfo.linkState!=LIVE_ACTIVE) {
                        state.msgInfo.isGMMessage=true
                        if (!isSwitchOff(KEY_GM_MSG_OFF)){
                            listener?.onMessage(state.msgInfo)
                        }
                    }
                }
            }
        }
    })
}
