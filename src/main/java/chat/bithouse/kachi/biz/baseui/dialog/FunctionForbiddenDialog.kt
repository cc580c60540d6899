/*
 * Shows a non-cancelable dialog built from a BizForbiddenInfo. It has a header image chosen by
 * warnType, rich-text content lines, an optional diamond penalty and a confirm button. Callers set
 * forbiddenInfo and the scene before the view is built, because afterViews reads them once. When
 * the info has a countdown, a repeating task counts the button label down and attaches the confirm
 * click only when it ends; onDismiss cancels that task. Confirming either closes the dialog or
 * sends an unlock request behind a loading indicator, and the reply toasts a message and
 * dismisses.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.StringAttrs
import chat.bithouse.kachi.biz.base.data.bindRichTextDefaultSize
import chat.bithouse.kachi.biz.base.data.user.BizForbiddenInfo
import chat.bithouse.kachi.biz.base.request.BizFunctionUnForBiddenRequest
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.task.ICompleteEvent
import chat.bithouse.kachi.biz.base.task.LTaskApi
import chat.bithouse.kachi.biz.base.task.TaskToken
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.galbedex.widget.RLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class FunctionForbiddenDialog : BaseVBDialog20PerFragment<DialogDiamondsDescBinding>() {
    var forbiddenInfo: BizForbiddenInfo? = null
    private var countdown: Int = 0
    private var countdownToken: TaskToken? = null
    /**
     * Picks the header image in afterViews; values 1 to 5 are handled, and any other value leaves
     * the layout's own image in place.
     */
    var warnType = 2

    @JvmName("withForbiddenInfo") fun setForbiddenInfo(info: BizForbiddenInfo?) { forbiddenInfo = info }

    /** The scene is the [warnType]. */
    fun setScene(scene: Int) { warnType = scene }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDiamondsDescBinding {
        return DialogDiamondsDescBinding.inflate(inflater, container, false)
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        // Touching outside and pressing back do not close the dialog, so it closes only through
        // ivClose, the confirm flow or the request callbacks.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun afterViews() {
        // Without a binding nothing is tracked or bound.
        val dialogBinding = binding ?: return
        // An empty id is tracked when forbiddenInfo or its id is null.
        val forbiddenId = forbiddenInfo?.forbiddenId ?: ""
        EventAgentWrapper.track("lock_expo", "lock_id" to forbiddenId)
        when(warnType) {
            1 ->
                dialogBinding.ivTopBg.setImageResource(R.drawable.icon_dialog_account_forbidden_warn)
            2 ->
                dialogBinding.ivTopBg.setImageResource(R.drawable.icon_dialog_account_forbidden_warn_chat)
            3 ->
                dialogBinding.ivTopBg.setImageResource(R.drawable.icon_dialog_account_forbidden_warn_call)
            4 ->
                dialogBinding.ivTopBg.setImageResource(R.drawable.icon_dialog_account_forbidden_warn_withdraw)
            5 ->
                dialogBinding.ivTopBg.setImageResource(R.drawable.icon_dialog_account_forbidden_warn_call)
        }

        if (!forbiddenInfo?.title.isNullOrBlank()) {
            dialogBinding.titleTV.text = forbiddenInfo?.title
        }
        val paramsMap = mutableMapOf<String, StringAttrs>()
        val lineTextList = (forbiddenInfo?.contentObjList ?: emptyList()).mapIndexed { index, contentInfo ->
            var lineContent = contentInfo.content ?: ""
            // Prefix each placeholder key with the line index so keys stay unique across lines
            contentInfo.contentAttrs?.forEach {
                val key = "${index}_${it.key}"
                paramsMap.put(key, it.value)
                lineContent = lineContent.replace("<obj>${it.key}<obj/>","<obj>${key}<obj/>")
            }
            return@mapIndexed ("\t\t$lineContent")
        }
        val contentText = lineTextList.joinToString("\n")
        // countdown holds the remaining seconds that the task callback decrements; it starts from
        // the info's countdown, or 0 when that is absent.
        countdown = forbiddenInfo?.countdown ?: 0
        val diamondValue = forbiddenInfo?.punishDiamondCount ?: 0L

        dialogBinding.contentTV.apply {
            dialogBinding.contentTV.setTextColor(dialogBinding.root.context.getColor(R.color.color_gray_505f70))
            bindRichTextDefaultSize(dialogBinding.root.context, contentText, paramsMap, this)
        }
        dialogBinding.diamondIV.apply {
            // The penalty is hidden when it is zero or missing, though the text is still set.
            visibility = if (diamondValue > 0) { View.VISIBLE} else { View.GONE }
            text = "-$diamondValue"
        }

        dialogBinding.confirmTV.apply {
            // With a countdown, button text "OK" and countdown 5 give "OK(5s)"; without one the
            // plain button text is shown.
            text = "${forbiddenInfo?.buttonText}(${forbiddenInfo?.countdown}s)".takeIf {
                forbiddenInfo?.hasCountDown() == true
            } ?: forbiddenInfo?.buttonText
            // Half alpha marks the button as not yet usable, and no click listener is attached
            // until the countdown ends.
            alpha = if (forbiddenInfo?.hasCountDown() == true) { 0.5f } else { 1f }
            setBackgroundResource(R.drawable.border_sure_ff3c5f)
            setTextColor(dialogBinding.root.context.getColor(R.color.color_red_ff3c5f))

        }
        dialogBinding.tvTipsClick.visibility = View.GONE

        dialogBinding.ivClose.setSingleClickListener { dismissAllowingStateLoss() }

        // When forbiddenInfo is null, neither this branch nor the countdown branch runs, so the
        // confirm button gets no listener.
        if (forbiddenInfo?.hasCountDown() == false) {
            dialogBinding.confirmTV.setSingleClickListener {
                onConfirmClick()
            }
        }

        if (forbiddenInfo?.hasCountDown() == true) {
            val forbiddenCountdown = forbiddenInfo?.countdown ?: 0
            val dialogBinding = binding
            if (dialogBinding != null) {
                // The token is kept so that this callback and onDismiss can cancel the task.
                countdownToken = LTaskApi.createTask(1000, forbiddenCountdown, object : ICompleteEvent<TaskToken> {
                    override fun onComplete(result: TaskToken?) {
                        try {
                            // Pre-decrement: from countdown 3 the calls show "(2s)" and "(1s)".
                            // The third call reaches 0, restores the plain label, full alpha and
                            // the click listener, and marks the token cancelled.
                            if (--countdown < 1) {
                                dialogBinding.confirmTV.let {
                                    it.alpha = 1f
                                    it.text = forbiddenInfo?.buttonText
                                    it.setSingleClickListener {
                                        onConfirmClick()
                                    }
                                }
                                countdownToken?.let {
                                    it.isCancel = true
                                    return
                                }
                            } else {
                                dialogBinding.confirmTV.let {
                                    it.text = "${forbiddenInfo?.buttonText}(${countdown}s)"
                                }
                            }
                        } catch (e: Exception) {
                            return
                        }

                    }
                })
            }
        }

    }

    fun onConfirmClick() {
        // The click is tracked before any branching, with an empty id when none is known.
        val forbiddenId = forbiddenInfo?.forbiddenId ?: ""
        EventAgentWrapper.track("deblock_click", "lock_id" to forbiddenId)
        // Only an explicit false dismisses here; a null forbiddenInfo still goes on to send the
        // request with an empty business type.
        if (forbiddenInfo?.canUnseal() == false) {
            dismissAllowingStateLoss()
            return
        }

        val bizFunctionUnForBiddenRequest = BizFunctionUnForBiddenRequest()
        bizFunctionUnForBiddenRequest.businessType = forbiddenInfo?.forbiddenBizType ?: ""
        // Both callbacks close the loading indicator and post the toast and dismissal to the main
        // dispatcher.
        bizFunctionUnForBiddenRequest.listener = object : SimpleModelRequestListener<String?>() {
            override fun onError(
                errCode: Int,
                errMsg: String?,
                info: BizInfo<*>?
            ) {
                RLoadingDialog.cancel()
                CoroutineScope(Dispatchers.Main).launch {
                    // Errors always toast errMsg and close the dialog.
                    errMsg.showToastMessage()
                    dismissAllowingStateLoss()
                }
            }

            override fun onData(info: BizInfo<*>?) {
                RLoadingDialog.cancel()
                // Success toasts confirmToast (empty if missing) and dismisses only while the
                // fragment is resumed and attached; otherwise the dialog stays open.
                if (isResumed && !isDetached) {
                    CoroutineScope(Dispatchers.Main).launch {

                        val message = forbiddenInfo?.confirmToast ?: ""
                        message.showToastMessage()

                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        bizFunctionUnForBiddenRequest.executeAlt()

        // The loading indicator is shown after the request starts, and the callbacks above cancel
        // it.
        RLoadingDialog.show(context, true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the countdown task so its callback no longer touches this dialog's views after
        // dismissal.
        countdownToken?.isCancel = true
        super.onDismiss(dialog)
    }

}
