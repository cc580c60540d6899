/*
 * Opens the charge pack picked in the gift panel. It records a click event, then parses the pack's
 * JSON payload into a bean chosen by chargePackType. Type 1 reuses the first-charge dialog with
 * the "OnLine" label. Type 2 fills a FirstSVIPDialog from the payload. Types 3 and 4 both launch
 * the payload's goto target as an H5 page shown as a dialog. A missing payload, a parse failure or
 * a missing goto shows nothing.
 */
package chat.bithouse.kachi.payment

import android.content.Context
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.payment.data.ChargePackInfo
import chat.bithouse.kachi.payment.data.FirstChargeGiftBagBean
import chat.bithouse.kachi.payment.data.FirstSVIPInfo
import chat.bithouse.kachi.payment.ui.FirstSVIPDialog
import com.google.gson.Gson

object ChargePackManager {


    fun openChargePack(
        activity: Context?,
        fm: FragmentManager?,
        info: ChargePackInfo
    ) {
        // A null context returns before tracking, so no click event is recorded.
        if (activity == null) {
            return
        }


        // Tracking runs before parsing, so unknown pack types and malformed payloads still count
        // as a click.
        EventAgentWrapper.track("gift_panel_goods_click",
            "giftpack_type" to info.chargePackType.toString()
        )
        when (info.chargePackType) {
            1 -> {
                // The parse exception is swallowed and becomes null, so a malformed payload skips
                // the dialog instead of crashing.
                val vipInfo = info.chargePackInfo?.let {
                    try {
                        Gson().fromJson(it, BizFirstChargeInfo::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (vipInfo != null) {
                    // This branch needs a FragmentManager; when fm is null nothing is shown.
                    fm?.let {
                        FirstChargeManager.showFirstChargeDialog(
                            "OnLine",
                            vipInfo,
                            it
                        )
                    }
                }
            }

            2 -> {
                val vipInfo = info.chargePackInfo?.let {
                    try {
                        Gson().fromJson(it, FirstSVIPInfo::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (vipInfo != null) {
                    val dialog = FirstSVIPDialog()
                    // Only non-null texts replace the dialog's own values, while countdown and
                    // privilege list are assigned as parsed.
                    vipInfo.topDescription?.let { dialog.labelText = it }
                    vipInfo.giftDescription?.let { dialog.titleText = it }
                    vipInfo.topTips?.let { dialog.tipsText = it }
                    vipInfo.remainingTime.let { dialog.countdownSeconds = it }
                    dialog.privilegeList = vipInfo.giftConfig

                    dialog.commitFragment(fm, null)
                }
            }

            3 -> {
                val bagInfo = info.chargePackInfo?.let {
                    try {
                        Gson().fromJson(it, FirstChargeGiftBagBean::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (bagInfo != null) {
                    bagInfo.goto?.let {
                        // Opens the goto target as an H5 page with dialog ratio 1, a transparent
                        // background and no top bar, flagged to run in the dialog sequence.
                        val inner = JumpUtils.SubscriptH5Inner.createSubscript(it)
                        inner.dialogRatio = 1F
                        inner.bgColorRes = R.color.color_transparent
                        inner.hideTopbar = true
                        inner.inDialogSeq = true
                        inner.launch(activity)
                    }
                }
            }


            // Same parsing and H5 launch as type 3.
            4 -> {
                val bagInfo = info.chargePackInfo?.let {
                    try {
                        Gson().fromJson(it, FirstChargeGiftBagBean::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (bagInfo != null) {
                    bagInfo.goto?.let {
                        val inner = JumpUtils.SubscriptH5Inner.createSubscript(it)
                        inner.dialogRatio = 1F
                        inner.bgColorRes = R.color.color_transparent
                        inner.hideTopbar = true
                        inner.inDialogSeq = true
                        inner.launch(activity)
                    }

                }

            }


            else -> {
            }
        }

    }

}
