/*
 * Handles the enter-game answer for GameManager.openGameCenter. It first clears the loading
 * overlay, then opens the game centre for users with a recharge on record, or the charge dialog
 * otherwise. The constructor keeps the caller's choice of full page versus dialog, the room id,
 * and the context and fragment manager needed to show either.
 */
package chat.bithouse.kachi.manager

import android.content.Context

import androidx.fragment.app.FragmentManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.room.create.bean.RoomEnterGameBean

class OpenGameCenterListener(
    private val jumpToCenter: Boolean?,
    private val roomId: String?,
    private val context: Context,
    private val fragmentManager: FragmentManager
) : SimpleModelRequestListener<RoomEnterGameBean>() {
    override fun onData(info: BizInfo<*>) {
        val roomEnterGameBean = info.data as RoomEnterGameBean?
        // Clears the loading from openGameCenter before the game centre or the charge dialog appears.
        CenterLoading.dismissAll()
        // A null payload ends here with only the overlay cleared.
        roomEnterGameBean?.also {
            // Only the value 1 leads to the game centre; any other value shows the charge dialog.
            if (it.hasOnceRecharge == 1) {
                // Null counts as false, so only an explicit true opens the full page URL.
                if (jumpToCenter == true) {
                    JumpUtils.H5Inner
                        .ofUrl(AppConfig.getConfig()?.gameCenter?.gameCenterUrlFull)
                        .start(null)
                } else {
                    // A null roomId becomes an empty string, so the key is always sent.
                    val params = hashMapOf(
                        "party_room_id" to (roomId ?: "")
                    )
                    JumpUtils.SubscriptH5Inner.createSubscript(
                        AppConfig.getConfig()?.gameCenter?.gameCenterUrl
                    ).also { inner ->
                        inner.dialogRatio = 0.45f
                        inner.bgColorRes = R.color.color_transparent
                        inner.hideTopbar = true
                        inner.inDialogSeq = true
                        inner.showLoading = false
                        inner.launchWithParams(
                            context,
                            params
                        )
                    }
                }
            } else {
                val chargeDialog = ChargeDialog()
                chargeDialog.businessType = 5
                chargeDialog.commitFragment(fragmentManager, null)
            }
        }
    }

    override fun onError(code: Int, message: String, info: BizInfo<*>) {
        CenterLoading.dismissAll()
    }
}
