/*
 * Shows a low-balance prompt over the current top activity and, when the user confirms, opens
 * ChargeDialog. Callers set title and chargeType before calling show. The prompt's fixed heading
 * and its cancel and recharge labels come from string resources, and chargeType reaches
 * ChargeDialog as its businessType.
 */
package chat.bithouse.kachi.payment.ui

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import com.blankj.utilcode.util.ActivityUtils

class BalanceDialog {
    /**
     * Despite its name, this value is shown as the dialog's body text, while the dialog's own
     * title is fixed inside show.
     */
    var title = StringUtils.getString(R.string.balance_for_video)
    /**
     * These strings are resolved once, when the object is built, not each time show runs.
     */
    val rechargeText = StringUtils.getString(R.string.siliao_shibai_chognzhi)
    val cancelText = StringUtils.getString(R.string.siliao_shibai_quxiao)

    /**
     * Defaults to 1 and is widened to Int when ChargeDialog is opened.
     */
    var chargeType: Byte = 1

    /**
     * Does nothing unless the activity from ActivityUtils.getTopActivity() is a FragmentActivity that is
     * neither finishing nor destroyed.
     */
    fun show(fm: FragmentManager?) {
        (ActivityUtils.getTopActivity() as? FragmentActivity)?.let {
            if (it.isFinishing || it.isDestroyed) {
                return
            }

            // this@BalanceDialog is needed because the builder has its own title and cancelText
            // properties, which would otherwise shadow these fields.
            val tipDialog = TipDialogBuilder.create(it).apply {
                text = this@BalanceDialog.title
                confirmText = rechargeText
                cancelText = this@BalanceDialog.cancelText
                this.title = StringUtils.getString(R.string.zhaohu_jinbi_buzu1)
                this.showCancel = true
                this.isCancelable = true
                this.canceledOnTouchOutside = true
                this.listener = object : SimpleTipDialogListener() {
                    override fun onSure(dialog: TipDialog?) {
                        ChargeDialog().apply {
                            // fm may be null; the activity's own supportFragmentManager is used
                            // then, so callers without a fragment can pass null.
                            businessType = chargeType.toInt()
                        }.commitFragment(fm ?: it.supportFragmentManager, null)
                    }
                }
            }

            tipDialog.show()
        }
    }
}
