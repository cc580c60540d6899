/*
 * Shows a warning dialog whose title, body and confirm label come from fields that must be set
 * before the view is built, because initViews reads them only once. applyWindowStyle either sizes
 * the window to its content and centers it (compact) or uses the base style, then blocks
 * back-press and outside-touch dismissal. initViews fills the text, logs exposure and click
 * events, and on confirm may send a CallWarningModalResRequest before dismissing. When
 * countdownSeconds is positive, a coroutine keeps the confirm button disabled until its countdown
 * flow ends.
 */
package chat.bithouse.kachi.video.dialog

import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.countDownFlow
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.video.request.CallWarningModalResRequest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VideoWarnDialog : BaseVBDialog20PerFragment<DialogDiamondsDescBinding>() {

    /**
     * Only the value 1 has an effect: confirming then sends the call-warning result request.
     */
    var warnType: Int = 0
    /**
     * Number of seconds the confirm button stays disabled; zero or a negative value skips the
     * countdown entirely.
     */
    var countdownSeconds: Int = 0

    /**
     * When true, the window wraps its content and the close icon is hidden, so confirm is the only
     * way to close.
     */
    var compact: Boolean = false
    /**
     * Prefix for the "_expo" and "_click" analytics events; null or blank turns tracking off.
     */
    var eventKey: String? = null

    var title: String = ""
    var contentPrimary: String = ""
    var contentSecondary: String = ""
    var confirmText: String = ""

    /**
     * Sent as the request's callId when warnType is 1.
     */
    var requestText: String = ""

    override fun applyWindowStyle() {
        if (compact) {
            // Returning early here also skips the non-cancelable settings at the end of this
            // method.
            val dialog = dialog ?: return
            val w = dialog.window ?: return

            w.decorView.setPadding(0, 0, 0, 0)

            val lp = w.attributes
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = android.view.Gravity.CENTER
            lp.y = 0
            lp.windowAnimations = 0

            lp.dimAmount = 0.75f
            w.attributes = lp

            // A ColorDrawable with no color is transparent, so only the layout's own rounded
            // background shows.
            w.setBackgroundDrawable(ColorDrawable())
        } else {
            super.applyWindowStyle()
        }


        // With outside touch and back press ignored, only the close icon or the confirm button can
        // close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }



    override fun initViews() {
        val b = binding ?: return
        eventKey?.let {
            if (it.isNotBlank()) {
                EventAgentWrapper.track("${it}_expo")
            }
        }

        if (compact) {
            b.ivClose.visibility = View.GONE
        }

        b.ivClose.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        // 按钮文本
        if (confirmText.isNotEmpty()) b.confirmTV.text = confirmText

        // 按钮点击
        b.confirmTV.setSingleClickListener {
            // 埋点
            eventKey?.let { key ->
                if (key.isNotBlank()) EventAgentWrapper.track("${key}_click")
            }

            // The request is sent without waiting for a result; the dialog dismisses right away.
            if (warnType == 1) {
                CallWarningModalResRequest().apply {
                    confirmRes = true
                    callId = ""
                    callId =requestText
                    confirmRes = true
                }.executeStream()
            }

            dismissAllowingStateLoss()
        }

        b.titleTV.text = title
        // Joins the non-blank parts with a blank line, e.g. "A" and "B" give "A\n\nB", while only
        // "B" gives "B".
        val sb = buildString {
            if (contentPrimary.isNotBlank()) append(contentPrimary)
            if (contentSecondary.isNotBlank()) {
                if (isNotEmpty()) append("\n\n")
                append(contentSecondary)
            }
        }
        val content: CharSequence =sb
        val contentSpannable = SpannableStringBuilder(content)
        b.contentTV.text = contentSpannable
        // Hidden when both content strings are blank.
        b.contentTV.visibility = if (contentSpannable.isBlank()) View.GONE else View.VISIBLE

        // Mirrors the top image horizontally in right-to-left layouts.
        if (BizUtils.isRtl()) {
            b.ivTopBg.scaleX = -1f
        }
        b.ivTopBg.setImageResource(R.drawable.bg_video_warn_top)
        b.contentView.background = b.root.context.getDrawable(R.drawable.round24_white_ffffff)
        b.tvTipsClick.visibility = View.GONE
        b.contentTV.setTextColor(b.root.context.getColor(R.color.color_gray_505f70))


        // 倒计时启用按钮
        val binding = binding
        if (binding != null && countdownSeconds > 0) {
            // The label to restore after the countdown is confirmText, or the layout's default
            // text if none was set.
            val base = if (confirmText.isNotEmpty()) confirmText else binding.confirmTV.text.toString()
            binding.confirmTV.isEnabled = false
            binding.confirmTV.alpha = 0.5f
            // Tied to the view lifecycle, so the countdown stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emitted value s is shown after the label, e.g. "OK (3s)".
                countDownFlow(countdownSeconds)
                    .onEach { s -> binding.confirmTV.text = "$base (${s}s)" }
                    .onCompletion {
                        // Runs once the flow ends, restoring the plain label and enabling the
                        // button at full opacity.
                        binding.confirmTV.text = base
                        binding.confirmTV.isEnabled = true
                        binding.confirmTV.alpha = 1f
                    }
                    .collect { /* no-op */ }
            }
        }
    }





    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates without attaching to the container; the base class adds the view itself.
        return DialogDiamondsDescBinding.inflate(inflater, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
