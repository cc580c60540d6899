/*
 * Shows a dialog whose title, body text, top image and jump link come from the four public
 * properties. The caller must set these before the dialog is shown, because afterViews reads them
 * only once when it binds the layout. Showing the dialog logs an exposure event. The close icon
 * only dismisses it. The confirm button logs a click event, sends jumpUrl to GlobalDispatchManager
 * and then dismisses.
 */
package chat.bithouse.kachi.main.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.onSingleClick
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import coil.load

@Deprecated("user DiamondsDescDialog")
class SayHiLimitDialog : BaseVBDialog20PerFragment<DialogDiamondsDescBinding>() {
    var title = ""
    var content = ""
    var jumpUrl = ""
    var imageUrl = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDiamondsDescBinding {
        return DialogDiamondsDescBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        // If there is no binding, nothing is filled in and no exposure event is logged.
        val viewBinding = getBinding() ?: return
        EventAgentWrapper.event("say_hi_limit_expo")
        viewBinding.titleTV.text = title
        viewBinding.contentTV.text = content
        viewBinding.ivTopBg.load(imageUrl)
        viewBinding.confirmTV.text = StringUtils.getString(R.string.mX)
        viewBinding.ivClose.onSingleClick { dismissAllowingStateLoss() }
        viewBinding.confirmTV.onSingleClick {
            EventAgentWrapper.event("say_hi_limit_click")
            // An unset jumpUrl is dispatched as its empty default.
            GlobalDispatchManager.dispatchUri(null, jumpUrl)
            dismissAllowingStateLoss()
        }
    }
}
