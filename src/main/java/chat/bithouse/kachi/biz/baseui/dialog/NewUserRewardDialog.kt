/*
 * Shows a new-user coin reward popup. The caller may override coins and content before initViews
 * runs. initViews writes them, the fixed claim label and a vertical two-colour gradient title into
 * the bound views. Tapping the confirm label dismisses the dialog.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.databinding.DialogNewUserRewardBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView

/**
 * 新用户奖励金币提示
 */
class NewUserRewardDialog : BaseVBDialog20PerFragment<DialogNewUserRewardBinding>() {

    /**
     * Shown as a bare number, so the default 80 becomes "80". The default is used if the caller
     * sets nothing.
     */
    var coins: Int = 80
    var content: String = StringUtils.getString(R.string.zhuce_zengsong_jinbi2)
    val confirmText: String = StringUtils.getString(R.string.zhuce_zengsong_lingqu)

    override fun initViews() {
        val vb = binding ?: return
        vb.contentTV.text = content
        vb.confirmTV.text = confirmText
        vb.coinsTV.text = "$coins"
        // The gradient is applied only while a context is attached; otherwise this step is
        // skipped.
        context?.apply {
            val colors =
                intArrayOf(getColor(R.color.color_red_691676), getColor(R.color.color_red_8f1154))
            vb.titleTV.setGradient(colors, GradientTextView.GradientDirection.Vertical)
        }

        vb.confirmTV.setSingleClickListener {
            // Dismissing with state loss allowed avoids an exception if the host's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNewUserRewardBinding {
        return DialogNewUserRewardBinding.inflate(inflater, container, false)
    }


}
