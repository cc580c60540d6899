/*
 * Shows a confirmation dialog for cancelling certification and runs a cancel action only when the
 * user confirms. Each instance is a function with no arguments: invoking it builds and shows the
 * dialog. The constructor used decides which screen's view model receives cancelCer, the face
 * screen's or the sex screen's.
 */
package chat.bithouse.kachi.main.my.certification

import androidx.appcompat.app.AppCompatActivity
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
internal class CancelCerDialogAction private constructor(
    private val activity: AppCompatActivity,
    private val message: String,
    private val cancel: () -> Unit
) : () -> Unit {

    /**
     * Runs only on confirm. It records the removal-click event first, then calls cancelCer if
     * mViewModel is not null.
     */
    constructor(activity: CertificationFaceActivity, message: String) : this(activity, message, {
        EventAgentWrapper.track("identify_removal_click")
        //api
        activity.mViewModel?.cancelCer()
    })

    /**
     * message is the protect duration text taken from the top bar tag. Confirming does nothing if
     * the activity's viewModel is null.
     */
    constructor(activity: CertificationSexActivity, message: String) : this(activity, message, {
        // 取消认证
        activity.viewModel?.cancelCer()
    })

    override fun invoke() {
        // Gender selects one of two message templates, and each is formatted with message as its
        // only argument.
        val isMale = BizUtils.isMale()

        val text = if (isMale) StringUtils.getString(R.string.quxiao_tanchuang_wenan, message)
        else StringUtils.getString(R.string.nvquxiao_tanchuang_wenan, message)

        // The builder holds title, text, button labels, confirm styling and listener, and show
        // displays the result. Tapping the cancel button runs nothing.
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
                        // 不取消 啥也不做
                    }

                    // Only confirming calls cancelCer; the outcome returns as a state
                    // through the activity's collector.
                    override fun onSure(dialog: TipDialog) {
                        cancel()
                    }
                }
            }
            .show()
    }
}
