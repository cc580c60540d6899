/*
 * After a 300 ms pause, parses a first-charge socket payload and shows FirstChargeSuccessDialog on
 * the top activity if the payload holds a gift list. Because run is a suspend function, the
 * caller's coroutine supplies the thread it runs on.
 */
package chat.bithouse.kachi.manager

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.payment.data.BizFirstChargeSocketInfo
import chat.bithouse.kachi.payment.ui.FirstChargeSuccessDialog
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import kotlinx.coroutines.delay

/**
 * 首冲成功礼物弹窗，延迟
 *
 * @param json Socket返回的json字符串
 */
internal class RewardDialogDelay(
    private val json: String,
    private val mainModule: MainModule
) {

    suspend fun run() {
        // Any exception, from parsing or from showing the dialog, is swallowed, so a malformed
        // payload simply shows nothing.
        try {
            delay(300)
            val type = RewardDialogTypeToken().type
            val bean = (Gson().fromJson(json, type) as BaseSocketBean<BizFirstChargeSocketInfo>?)
            val info = bean?.extends
            if (info != null) {
                val type = info.type
                val girs = info.giftList
                // An empty list still shows the dialog; only a null list or a top activity that is
                // not a FragmentActivity skips it.
                if (girs != null) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is FragmentActivity) {
                        val dialog = FirstChargeSuccessDialog().apply {
                            this.rewardType = type
                            this.rewards = girs.toMutableList()
                        }
                        dialog.commitFragment(activity.supportFragmentManager, null)
                    }

                }
            }
        } catch (_: Exception) {
        }
    }
}
