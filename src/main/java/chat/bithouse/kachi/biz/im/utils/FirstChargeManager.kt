/*
 * Keeps app-wide first-charge and first-SVIP promotion state in one singleton and decides which
 * dialog to show. requestFirstCharge fetches the offer. While the user still qualifies, it starts
 * a one-second countdown that posts FirstChargeEvent and shows FirstChargeDialog; otherwise it
 * falls back to ChargeDialog. showFirstChargeSuccessDialog shows the granted gifts and then calls
 * requestFirstSVIP, which stores the SVIP offer and runs its own countdown posting FirstSVIPEvent.
 * showFirstSVIPDialog reads that stored offer. Both countdowns write the shared balance field, and
 * each cancels its previous task before scheduling a new one.
 */
package chat.bithouse.kachi.biz.im.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.FirstChargeEvent
import chat.bithouse.kachi.biz.base.event.FirstSVIPEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.task.ICompleteEvent
import chat.bithouse.kachi.biz.base.task.LTaskApi
import chat.bithouse.kachi.biz.base.task.TaskToken
import chat.bithouse.kachi.biz.im.request.BizIMFirstChargeGroupRequest
import chat.bithouse.kachi.biz.im.request.BizIMFirstSVIPRequest
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.payment.data.BizFirstChargeGiftInfo
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.payment.data.FirstSVIPInfo
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.payment.ui.FirstChargeDialog
import chat.bithouse.kachi.payment.ui.FirstChargeSuccessDialog
import chat.bithouse.kachi.payment.ui.FirstSVIPDialog
import com.blankj.utilcode.util.ActivityUtils

object FirstChargeManager {
    // Where the charge prompt was triggered from
    const val TYPE_CHAT = 1
    /**
     * requestFirstCharge compares type against the literals 1, 2 and 3 rather than these
     * constants, so the values must stay in step.
     */
    const val TYPE_ONLINE = 2
    const val TYPE_VIDEO = 3

    /**
     * Holds the running first-charge countdown so the next successful request can cancel it. It
     * stays null until the first schedule.
     */
    var chargeTask: TaskToken? = null
    var svipTask: TaskToken? = null

    fun reset() {
    }

    fun cancelSvipTask() {
        svipTask?.cancel()
    }

    fun cancelChargeTask() {
        chargeTask?.cancel()
    }

    /**
     * Holds the data from the last successful first-charge response. showFirstChargeDialog does
     * nothing while it is null.
     */
    var firstChargeInfo: BizFirstChargeInfo? = null
    var firstSVIPInfo: FirstSVIPInfo? = null
    /**
     * Both countdown callbacks write here, so it holds the remaining count of whichever task
     * ticked most recently.
     */
    var balance: Long = 0L

    /**
     * FirstChargeDialog flips this through its enable callback, and every later FirstChargeEvent
     * carries the current value.
     */
    var firstChargeEnabled = true

    fun requestFirstCharge(
        type: Int,
        intimateCount: Int,
        icon: String,
        sign: String,
        fm: FragmentManager,
        needNormalCharge: Boolean? = true,
        isMatchmaking: Boolean? = false
    ) {
        // When charging is disabled this returns before any request, so not even the fallback
        // ChargeDialog appears.
        if (AppConfig.isChargeDisabled()) {
            return
        }

        BizIMFirstChargeGroupRequest
            .newInstance()
            .setRequestListener(object : SimpleModelRequestListener<BizFirstChargeInfo>() {
                override fun onSuccess(response: BizInfo<BizFirstChargeInfo>) {
                    // A success with null data changes nothing and shows no dialog.
                    response.data?.let { info ->
                        firstChargeInfo = info
                        if (info.isFirstCharge == true) {
                            // Cancelling first keeps two countdowns from posting events at the
                            // same time.
                            cancelChargeTask()

                            // Ticks every second and publishes the remaining time
                            chargeTask =
                                LTaskApi.schedule(1000L, info.countDown.toInt(), object : ICompleteEvent<TaskToken> {
                                    override fun onComplete(data: TaskToken) {
                                        // For example, a totalCount of 300 and a currentCount of
                                        // 10 publish a balance of 290.
                                        balance = data.totalCount() - data.currentCount()
                                        EventBusManager.getInstance().getBus()
                                            .post(FirstChargeEvent(balance, firstChargeEnabled))
                                    }
                                })

                            // Any type other than 1 or 2, including 3, is labelled "Video".
                            val from = when (type) {
                                1 -> "Chat"
                                2 -> "OnLine"
                                else -> "Video"
                            }
                            showFirstChargeDialog(from, fm)
                        } else if (type == 1 && needNormalCharge == true) {
                            val dialog = ChargeDialog()
                            dialog.setType(2)
                            dialog.setIntimateCount(intimateCount)
                            dialog.setIcon(icon)
                            dialog.showDialog(fm, null)
                        } else if (type == 3 && needNormalCharge == true) {
                            val dialog = ChargeDialog()
                            if (isMatchmaking == true) {
                                // Matchmaking video calls use dialog type 11 instead of 3.
                                dialog.setType(11)
                            } else {
                                dialog.setType(3)
                            }
                            dialog.setIcon(icon)
                            dialog.setSign(sign)
                            dialog.showDialog(fm, null)
                        }
                    }
                }

                override fun onError(errCode: Int, errMsg: String?, response: BizInfo<BizFirstChargeInfo>?) {
                    super.onError(errCode, errMsg, response)

                    // Unlike the success path, type 2 still shows a dialog here, with no setters
                    // called. The isMatchmaking flag is not consulted on this path.
                    if (needNormalCharge == true) {
                        val dialog = ChargeDialog()
                        when (type) {
                            1 -> {
                                dialog.setType(2)
                                dialog.setIntimateCount(intimateCount)
                                dialog.setIcon(icon)
                            }
                            3 -> {
                                dialog.setType(3)
                                dialog.setIcon(icon)
                                dialog.setSign(sign)
                            }
                        }
                        dialog.showDialog(fm, null)
                    }
                }

            })
            .execute()
    }

    fun showFirstChargeDialog(from: String, fm: FragmentManager) {
        if (firstChargeInfo == null) {
            return
        }

        val dialog = FirstChargeDialog()
        firstChargeInfo?.let { dialog.setChargeInfo(it) }
        dialog.setFrom(from)
        // The callback writes back into the shared flag, so the next countdown tick publishes the
        // user's choice.
        dialog.setOnEnableChanged { firstChargeEnabled = it }
        dialog.showDialog(fm, null)
    }

    fun showFirstChargeSuccessDialog(list: List<BizFirstChargeGiftInfo>?) {
        // A null list shows nothing and skips the SVIP request. A top activity that is not a
        // FragmentActivity is also skipped.
        list?.let {
            val activity: Activity? = ActivityUtils.getTopActivity()
            activity?.let { it1 ->
                if (it1 is FragmentActivity) {
                    val dialog = FirstChargeSuccessDialog()
                    dialog.setGiftList(list)
                    dialog.showDialog(it1.supportFragmentManager, null)

                    // The SVIP offer is fetched only after the success dialog has been shown.
                    requestFirstSVIP()
                }
            }
        }
    }

    fun requestFirstSVIP() {
        if (AppConfig.isChargeDisabled()) {
            return
        }

        BizIMFirstSVIPRequest
            .newInstance()
            .setRequestListener(object : SimpleModelRequestListener<FirstSVIPInfo>() {
                override fun onSuccess(response: BizInfo<FirstSVIPInfo>) {
                    response.data?.let { info ->
                        firstSVIPInfo = info
                        // Cancelling before scheduling keeps only one SVIP countdown posting
                        // FirstSVIPEvent.
                        cancelSvipTask()

                        // Ticks every second and publishes the remaining time
                        svipTask =
                            LTaskApi.schedule(1000L, info.remainingTime.toInt(), object : ICompleteEvent<TaskToken> {
                                override fun onComplete(data: TaskToken) {
                                    // This writes the same balance field as the first-charge
                                    // countdown.
                                    balance = data.totalCount() - data.currentCount()
                                    EventBusManager.getInstance().getBus()
                                        .post(FirstSVIPEvent(balance))
                                }
                            })
                    }
                }
            })
            .execute()
    }

    fun showFirstSVIPDialog(fm: FragmentManager) {
        val info = firstSVIPInfo ?: return

        val dialog = FirstSVIPDialog()
        info.topDescription?.let {
            dialog.setTopDescription(it)
        }

        info.giftDescription?.let {
            dialog.setGiftDescription(it)
        }

        info.topTips?.let {
            dialog.setTopTips(it)
        }

        // The dialog receives remainingTime as fetched, not the live value counted down in
        // balance.
        dialog.setRemainingTime(info.remainingTime)
        dialog.setGiftConfig(info.giftConfig)
        dialog.showDialog(fm, null)
    }
}
