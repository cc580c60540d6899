/*
 * Non-cancellable diamonds description dialog with an hours:minutes:seconds countdown. When the
 * binding is ready it shows the description's countdown seconds, hiding the view at zero. If the
 * value is positive and countdownStarted is false, it collects countDownFlow in the view lifecycle
 * scope, updating the text and calling onFinish when 0 arrives. Click name 1 and exposure send
 * refresh-card tracking events.
 */
package chat.bithouse.kachi.biz.im.dialog

import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.biz.base.utils.countDownFlow
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import kotlinx.coroutines.launch
import java.util.Locale

class BizIMChatCountDownDialog : DiamondsDescDialog() {

    var onFinish: (() -> Unit)? = null

    var showRefreshIcon: Boolean = false

    /**
     * When true, onBindingReady shows the value but launches no countdown.
     */
    var countdownStarted = false

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onBindingReady(binding: DialogDiamondsDescBinding) {
        // A missing description counts as 0, which hides the countdown view.
        val seconds = diamondsDesc?.countdown ?: 0
        binding.countdownView.setVisible(seconds > 0)
        updateCountdown(seconds)
        if (seconds > 0 && !countdownStarted) {
            viewLifecycleOwner.lifecycleScope.launch {
                countDownFlow(seconds).collect { second ->
                    updateCountdown(second)
                    if (second == 0) onFinish?.invoke()
                }
            }
        }
        if (showRefreshIcon) {
            // Drop the end drawable of the tips text
            val drawables = binding.tvTipsClick.compoundDrawablesRelative
            // Relative drawables are start, top, end, bottom; only index 2, the end one, is
            // cleared.
            binding.tvTipsClick.setCompoundDrawablesRelative(drawables[0], drawables[1], null, drawables[3])
        }
    }

    override fun trackClick(clickName: String?) {
        when (clickName) {
            "1" -> EventAgentWrapper.track("chat_card_refresh_click")
        }
    }

    override fun trackExpo() {
        EventAgentWrapper.track("chat_card_refresh_expo")
    }

    fun updateCountdown(seconds: Int) {
        val b = binding ?: return
        // Negative input shows as 00:00:00. For example, 3725 gives 01, 02 and 05.
        val safeSeconds = seconds.coerceAtLeast(0)
        b.countdownHourTV.text = String.format(Locale.US, "%02d", safeSeconds / 3600)
        b.countdownMinuteTV.text = String.format(Locale.US, "%02d", safeSeconds % 3600 / 60)
        b.countdownSecondTV.text = String.format(Locale.US, "%02d", safeSeconds % 60)
    }
}
