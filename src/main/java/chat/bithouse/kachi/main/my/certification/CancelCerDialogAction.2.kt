package chat.bithouse.kachi.main.my.certification

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder

/**
 * name is the protect duration text taken from the top bar tag. It is inserted into the
 * confirmation message.
 */
internal class CancelCerDialogAction(
    private val activity: CertificationSexActivity,
    private val name: String
) : () -> Unit {

    override fun invoke() {
        val isMale = BizUtils.isMale()

        // Male and female users get different message strings, both formatted with name.
        val msg = if (isMale) {
            StringUtils.getString(R.string.quxiao_tanchuang_wenan, name)
        } else {
            StringUtils.getString(R.string.nvquxiao_tanchuang_wenan, name)
        }

        TipDialogBuilder.create(activity).apply {
            title = StringUtils.getString(R.string.quxiao_tanchuang_biaoti)
            text = msg
            confirmText = StringUtils.getString(R.string.quxiao_tanchuang_queding)
            cancelText = StringUtils.getString(R.string.quxiao_tanchuang_zanbu)
            confirmBackground = R.drawable.stroke1_round24_ff3c5f
            confirmTextColor = activity.getColor(R.color.color_red_ff3c5f)
            listener = object : TipDialogListener {
                override fun onCancel(dialog: TipDialog) {
                    // 不取消 啥也不做
                }

                // Confirming is the only path that cancels. It does nothing if the activity's
                // viewModel is null.
                override fun onSure(dialog: TipDialog) {
                    // 取消认证
                    activity.viewModel?.cancelCertification()
                }
            }
            show()
        }
    }
}
