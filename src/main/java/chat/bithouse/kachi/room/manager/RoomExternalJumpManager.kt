package chat.bithouse.kachi.room.manager

import android.content.Context
import com.galbedex.widget.RLoadingDialog

class RoomExternalJumpManager(context: Context) : RoomBaseManager(context) {
    var lotteryLoading = false

    /**
     * Cancels the loading dialog if a lottery check is still pending, so it is not left on screen
     * after the room ends.
     */
    override fun release() {
        super.release()
        if(lotteryLoading) {
            lotteryLoading = false
            RLoadingDialog.cancel()
        }
    }


}
