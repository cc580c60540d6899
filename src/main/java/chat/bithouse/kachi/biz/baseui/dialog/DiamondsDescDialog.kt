/*
 * Shows a dialog that describes diamonds, built from the `SocketDiamondsDesc` data. Callers set
 * `diamondsDesc` and the tips fields before `afterViews` runs. `afterViews` records an exposure
 * event, fills the top image, title, content, confirm label and tips line, then wires the close,
 * confirm and tips clicks. Subclasses can extend it through `onBindingReady`, `trackExpo` and
 * `trackClick`.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.base.utils.addClickSpan
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.service.DispatchBuriedService
import coil.load
import unnamed.CommonUtils

open class DiamondsDescDialog : BaseVBDialog20PerFragment<DialogDiamondsDescBinding>() {

    /**
     * When this is null, the dialog shows the placeholder image, the fallback title and empty
     * content, and it records no events.
     */
    var diamondsDesc: SocketDiamondsDesc? = null

    /**
     * This is read only once, in `afterViews`, so changing it after the views are bound does not
     * update `tvTipsClick`.
     */
    var tipsClickVisible = false // 是否展示点击提示文字

    var tipsClickText = "" // 点击提示文字

    /**
     * This is read when the tips line is clicked, so it can be set at any time before that click.
     */
    var tipsClickAction: (() -> Unit)? = null // 点击提示回调

    var closeAction: (() -> Unit)? = null

    // Other names for the tips fields.
    var upGuideVisible: Boolean
        get() = tipsClickVisible
        set(value) { tipsClickVisible = value }
    var upGuideText: String
        get() = tipsClickText
        set(value) { tipsClickText = value }
    var onButtonClickCallback: (() -> Unit)?
        get() = tipsClickAction
        set(value) { tipsClickAction = value }

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDiamondsDescBinding {
        return DialogDiamondsDescBinding.inflate(inflater, container, false)
    }

    final override fun afterViews() {
        val binding = this.binding
        // Without a binding, no event is recorded and no click listener is attached.
        if (binding == null) return
        trackExpo()
        // An exception here skips the remaining binding steps, including `onBindingReady`, but the
        // click listeners below are still attached.
        try {
            val topBgIdRes = diamondsDesc?.iconRes ?: 0
            binding.apply {
                ivTopBg.run {
                    // A non-zero resource id is used instead of the `icon` URL.
                    if (topBgIdRes != 0) {
                        // 如果传入了mipmap id，优先使用该id
                        setImageResource(topBgIdRes)
                    } else {
                        val url = diamondsDesc?.icon
                        load(url) {
                            placeholder(R.drawable.icon_dialog_diamonds_desc_top)
                        }
                    }
                }
                confirmTV.apply {
                    diamondsDesc?.btnText?.let {
                        // A blank `btnText` keeps the label set in the layout.
                        if (it.isNotBlank()) {
                            text = it
                        }
                    }
                }
                titleTV.text = SpannableStringBuilder(diamondsDesc?.title.orEmpty()).apply {
                    diamondsDesc?.titleLightText?.forEach {
                        try {
                            // Each highlighted substring gets `titleLightColor`, or the fallback
                            // colour, and an empty click action. A failure on one item is ignored
                            // and the loop goes on.
                            addClickSpan(this, it, parseColorOrDefault(diamondsDesc?.titleLightColor, "#151D15")) {}
                        } catch (e: Exception) { }
                    }
                }
                // A blank title is replaced with a string resource, which also drops any spans
                // added above.
                if (diamondsDesc?.title.isNullOrBlank()) titleTV.text = StringUtils.getString(R.string.tishi)
                val content = diamondsDesc?.content ?: ""
                // For example, 201 characters aligns to the start, while 200 characters stays
                // centred.
                contentTV.gravity = if (content.length > 200) Gravity.START else Gravity.CENTER_HORIZONTAL
                contentTV.text = SpannableStringBuilder(content).apply {
                    diamondsDesc?.contentLightText?.forEach {
                        try {
                            addClickSpan(this, it, parseColorOrDefault(diamondsDesc?.contentLightColor, "#151D15")) {}
                        } catch (e: Exception) { }
                    }
                }
                tvTipsClick.isVisible = tipsClickVisible
                tvTipsClick.text = tipsClickText
                onBindingReady(binding)
            }
        } catch (e: Exception) { }

        binding.ivClose.setSingleClickListener {
            // The label "2" marks the close button and "1" marks the confirm button.
            trackClick("2")
            closeAction?.invoke()
            dismissSafely()
        }
        binding.confirmTV.setSingleClickListener {
            trackClick("1")
            diamondsDesc?.goto?.let {
                if (it.isNotBlank()) {
                    (CommonUtils.navigateByPath("/app/service/dispatch") as? DispatchBuriedService)?.trackDispatch(it)
                }
            }
            dismissSafely()
        }
        binding.tvTipsClick.setSingleClickListener {
            // The dialog is dismissed before the callback runs, the reverse of the close button's
            // order.
            dismissSafely()
            tipsClickAction?.invoke()
        }
    }

    /**
     * This runs only when every binding step above succeeded.
     */
    open fun onBindingReady(binding: DialogDiamondsDescBinding) {}

    open fun trackExpo() {
        // A null or blank `expoType` records nothing. An `expoType` of "x" records "diamond_expo",
        // and each click records "x_click".
        diamondsDesc?.expoType?.ifBlank { null }?.let {
            EventAgentWrapper.track("diamond_expo", Pair("expo_type", it))
        }
    }

    open fun trackClick(clickName: String?) {
        diamondsDesc?.expoType?.ifBlank { null }?.let {
            EventAgentWrapper.track(it + "_click", Pair("click_name", clickName ?: ""))
        }
    }
}
