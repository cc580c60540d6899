package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.view.LayoutInflater
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.databinding.BizShareDialogLoadingBinding

/**
 * A centred spinner over the screen while work runs; it cannot be cancelled until a caller allows
 * it. Failures to show or dismiss (a finishing activity) are ignored.
 */
class BizLoadingDialog(context: Context) : CustomBaseDialog(context, R.style.CustomDialog) {
    init {
        setContentView(BizShareDialogLoadingBinding.inflate(LayoutInflater.from(context)).root)
        setCancelable(false)
        initWindow(context)
    }

    override fun isCanceledOnTouchOutside(): Boolean = false

    fun showLoading() {
        try {
            if (!isShowing) show()
        } catch (_: Exception) {
        }
    }

    fun dismissLoading() {
        try {
            if (isShowing) dismiss()
        } catch (_: Exception) {
        }
    }

    fun hideLoading() = dismissLoading()

    fun showDialog() = showLoading()

    fun dismissDialog() = dismissLoading()
}
