/*
 * Opens the room's lucky-draw page. checkOpenLottery raises lotteryLoading, shows a loading dialog
 * and runs RoomLuckyPanRequest, whose listener opens the page and clears the flag.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import chat.bithouse.kachi.room.create.request.RoomLuckyPanRequest
import com.galbedex.widget.RLoadingDialog

class RoomExternalJumpManager(context: Context) : RoomBaseManager(context) {
    /**
     * True while a request is in flight; release() cancels the dialog only then.
     */
    var lotteryLoading = false

    override fun release() {
        super.release()
        if(lotteryLoading) {
            lotteryLoading = false
            RLoadingDialog.cancel()
        }
    }

    /** Fetches the room's lucky draw and opens its page, with a loading dialog meanwhile. */
    fun checkOpenLottery(locationId: String) {
        lotteryLoading = true
        RLoadingDialog.show(context, true)
        RoomLuckyPanRequest().also {
            it.listener = RoomExternalJumpManagerCheckOpenLotteryListener(this, locationId, context)
        }.run { execute() }
    }
}
