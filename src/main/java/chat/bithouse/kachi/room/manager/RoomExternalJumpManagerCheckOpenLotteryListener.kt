/*
 * Handles the lucky-draw response for a RoomExternalJumpManager. On data it opens a non-empty
 * drawUrl as a transparent, full-ratio H5 dialog and passes locationId as a parameter. Both data
 * and error clear lotteryLoading and cancel the loading dialog.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.room.data.RoomLuckyPanInfo
import com.galbedex.widget.RLoadingDialog

class RoomExternalJumpManagerCheckOpenLotteryListener(
    private val manager: RoomExternalJumpManager,
    private val locationId: String,
    private val context: Context
) : SimpleModelRequestListener<RoomLuckyPanInfo>() {
    /**
     * Captured when the request starts; a response for another room, or after release, is ignored
     * before any UI work.
     */
    private val roomId: String = manager.liveId

    override fun onError(repcode: Int, reponse: String?, result: BizInfo<*>?) {
        if (!manager.isActiveRoom(roomId)) {
            return
        }
        manager.lotteryLoading = false
        RLoadingDialog.cancel()
    }

    override fun onData(result: BizInfo<*>) {
        if (!manager.isActiveRoom(roomId)) {
            return
        }
        val dataR = result.data as RoomLuckyPanInfo?
        val url = dataR?.drawUrl
        // A null or empty URL opens nothing, but the loading state is still cleared below.
        if (!url.isNullOrEmpty()) {
            val kv: HashMap<String?, String?> = HashMap()
            kv.put("locationId", locationId)
            JumpUtils.SubscriptH5Inner.createSubscript(url).apply {
                setDialogRatio(1f)
                bgColorRes = R.color.color_transparent
                hideTopbar = true
                inDialogSeq = true
            }.launchWithParams(context, kv)
        }
        manager.lotteryLoading = false
        RLoadingDialog.cancel()
    }
}
