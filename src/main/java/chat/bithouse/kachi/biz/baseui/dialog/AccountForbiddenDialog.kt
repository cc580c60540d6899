/*
 * Shows a dialog explaining an account restriction, built from a BizForbiddenInfo that callers set
 * before the views are created. initViews renders the rich content, an optional diamond penalty
 * and a confirm button. If the info has a countdown, the button starts dimmed and a per-second
 * task updates its label until it unlocks. Tapping the unlocked button calls submitUnban, which
 * either just dismisses or sends an unban request and dismisses once the result arrives. The
 * dialog cannot be cancelled by outside taps or the back key, and dismissing it flags the
 * countdown task cancelled.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.StringAttrs
import chat.bithouse.kachi.biz.base.data.bindRichTextDefaultSize
import chat.bithouse.kachi.biz.base.data.user.BizForbiddenInfo
import chat.bithouse.kachi.biz.base.request.BizUnForBiddenRequest
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.task.ICompleteEvent
import chat.bithouse.kachi.biz.base.task.LTaskApi
import chat.bithouse.kachi.biz.base.task.TaskToken
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import com.galbedex.widget.RLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MiscUtils

class AccountForbiddenDialog : BaseVBDialog20PerFragment<DialogDiamondsDescBinding>() {
    /**
     * Read in initViews and submitUnban, so it must be set before the dialog is shown; when it is
     * null the content is empty.
     */
    var forbiddenInfo: BizForbiddenInfo? = null
    /**
     * Starts from the countdown and goes down by one on each countdown callback.
     */
    var remainingSeconds: Int = 0
    /**
     * Set only when a countdown exists, and flagged cancelled either when the button unlocks or in
     * onDismiss.
     */
    var countDownTask: TaskToken? = null
    val warnType: Boolean = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDiamondsDescBinding {
        return DialogDiamondsDescBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding?.apply {
            // warnType maps to 1 when true, which selects the warn drawable; 0 matches no branch
            // and leaves the layout's image in place.
            when (if (warnType) 1 else 0) {
                1 -> ivTopBg.setImageResource(R.drawable.icon_dialog_account_forbidden_warn)
                2 -> ivTopBg.setImageResource(R.drawable.icon_dialog_account_forbidden_warn_chat)
                3 -> ivTopBg.setImageResource(R.drawable.icon_dialog_account_forbidden_warn_call)
                4 -> ivTopBg.setImageResource(R.drawable.icon_dialog_account_forbidden_warn_withdraw)
            }
            forbiddenInfo?.takeIf { !it.title.isNullOrBlank() }?.run {
                titleTV.text = forbiddenInfo?.title
            }

            // Collects the attributes of every content object under prefixed keys, so equal keys
            // in different objects do not overwrite each other.
            val holder = LinkedHashMap<String, StringAttrs>()
            var count = 0
            val contents = (forbiddenInfo?.contentObjList ?: emptyList())
                .map { obj ->
                    count++
                    var content = obj.content ?: ""
                    obj.contentAttrs?.forEach { (key, value) ->
                        val hKey = "${count - 1}_${key}"
                        holder[hKey] = value
                        content = content.replace("<obj>${key}<obj/>", "<obj>${hKey}<obj/>")
                    }
                    // Each object becomes one line indented by two tabs, and the lines are joined
                    // with newlines.
                    return@map "\t\t${content}"
                }.joinToString("\n")

            remainingSeconds = forbiddenInfo?.countdown ?: 0
            val diamondCount = forbiddenInfo?.punishDiamondCount ?: 0L
            contentTV.setTextColor( root.context.getColor(R.color.color_gray_505f70))
            bindRichTextDefaultSize(root.context,contents,holder,contentTV)
            // Shown only for a positive count; for example, 5 displays as "-5".
            diamondIV.isVisible = (diamondCount > 0)
            diamondIV.text = "-${diamondCount}"
            // With a countdown the label reads, for example, "OK(10s)" at half alpha; otherwise it
            // is the plain buttonText.
            confirmTV.text =
                "${forbiddenInfo?.buttonText}(${forbiddenInfo?.countdown}s)".takeIf { forbiddenInfo?.hasCountDown() == true }
                    ?: forbiddenInfo?.buttonText
            confirmTV.alpha = if (forbiddenInfo?.hasCountDown() == true) 0.5f else 1f

            confirmTV.setBackgroundResource(R.drawable.border_sure_ff3c5f)
            confirmTV.setTextColor(root.context.getColor(R.color.color_red_ff3c5f))
            tvTipsClick.isVisible = false

            ivClose.setSingleClickListener {
                this@AccountForbiddenDialog.dismissAllowingStateLoss()
            }

            // If forbiddenInfo is null, neither check is true, so no click listener is attached
            // and no countdown starts.
            if (forbiddenInfo?.hasCountDown() == false) {
                confirmTV.setSingleClickListener {
                    submitUnban()
                }
            }
            if (forbiddenInfo?.hasCountDown() == true) {
                val total = forbiddenInfo?.countdown ?: 0
                binding?.run {
                    // Each onComplete decrements remainingSeconds. With a countdown of 3, the
                    // label shows "(2s)", then "(1s)", then the third call reaches 0 and unlocks
                    // the button.
                    countDownTask = LTaskApi.createTask(
                        1000L,
                        total,
                        object : ICompleteEvent<TaskToken> {
                            override fun onComplete(data: TaskToken) {
                                try {
                                    remainingSeconds--
                                    if (remainingSeconds < 1) {
                                        confirmTV.alpha = 1.0f
                                        confirmTV.text = forbiddenInfo?.buttonText
                                        confirmTV.setSingleClickListener {
                                            submitUnban()
                                        }
                                        // Flags the task cancelled once the button has its final
                                        // text and listener.
                                        countDownTask?.isCancel = true
                                        return
                                    }
                                    confirmTV.text =
                                        "${forbiddenInfo?.buttonText}(${remainingSeconds}s)"
                                } catch (ex: Exception) {
                                }
                            }

                        }
                    )
                }
            }
        }
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        dialog?.run {
            // Runs after the base style, which sets both flags to true, so it overrides them.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    fun submitUnban() {
        // Only an explicit false from canUnseal skips the request; a null info still sends one,
        // with empty or zero fields.
        if (forbiddenInfo?.canUnseal() == false) {
            dismissAllowingStateLoss()
            return
        }
        val request = BizUnForBiddenRequest()
        request.forbiddenType = forbiddenInfo?.forbiddenType ?: ""
        request.unbanToken = forbiddenInfo?.unbanToken ?: ""
        request.scene = forbiddenInfo?.scene ?: 0
        request.setListener(object : SimpleModelRequestListener<String>() {
            override fun onError(code: Int, message: String, info: BizInfo<*>?) {
                RLoadingDialog.cancel()
                // On error, the server message is shown as a toast and the dialog closes on the
                // main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    showToastMessage(message)
                    dismissAllowingStateLoss()
                }
            }

            override fun onData(info: BizInfo<*>?) {
                RLoadingDialog.cancel()
                // The success toast and dismiss happen only while the fragment is resumed and
                // attached; otherwise only the loading dialog is cancelled.
                if (isResumed && !isDetached) {
                    CoroutineScope(Dispatchers.Main).launch {
                        MiscUtils.showFormattedToast(R.string.zhanghaofengjing_tanchuang_jiefengtishi)
                        dismissAllowingStateLoss()
                    }
                }
            }

        })
        request.executeAlt()
        // The loading dialog is shown after the request starts, and both callbacks cancel it.
        RLoadingDialog.show(context, true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the countdown before the base dismiss handling and the dismiss listener run.
        countDownTask?.isCancel = true
        super.onDismiss(dialog)
    }
}
