package chat.bithouse.kachi.main.my.certification

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

/**
 * 点击取消弹出dialog
 */
internal class CancelCerDialogAction(
    private val activity: CertificationFaceActivity,
    private val message: String
) : () -> Unit {
    /**
     * Shows the cancel confirmation. message is formatted into a gender-specific text. As a () ->
     * Unit, this class can be passed wherever a plain callback is expected.
     */
    override fun invoke() {
        val isMale = BizUtils.isMale()

        val text = if (isMale) StringUtils.getString(R.string.quxiao_tanchuang_wenan, message)
        else StringUtils.getString(R.string.nvquxiao_tanchuang_wenan, message)

        TipDialogBuilder
            .create(activity)
            .apply {
                title = StringUtils.getString(R.string.quxiao_tanchuang_biaoti)

                this.text = text

                confirmText = StringUtils.getString(R.string.quxiao_tanchuang_queding)
                cancelText = StringUtils.getString(R.string.quxiao_tanchuang_zanbu)

                confirmBackground = R.drawable.stroke1_round24_ff3c5f
                confirmTextColor = activity.getColor(R.color.color_red_ff3c5f)

                listener = object : TipDialogListener {
                    override fun onCancel(dialog: TipDialog) {

                    }

                    // Only confirming calls cancelCertification; the outcome returns as a state
                    // through the activity's collector.
                    override fun onSure(dialog: TipDialog) {
                        EventAgentWrapper.track("identify_removal_click")
                        //api
                        activity.mViewModel?.cancelCertification()
                    }
                }
            }
            .show()
    }
}
