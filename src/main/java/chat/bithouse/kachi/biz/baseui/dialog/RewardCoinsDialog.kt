/*
 * Shows a coin reward popup whose title, content and coin count the caller can override before
 * initViews runs. initViews fills the bound views and paints the title with a vertical two-colour
 * gradient when a context is attached. It also wires both confirm and close to dismissal and
 * starts the star and flower animations.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.databinding.DialogRewardCoinsBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView

class RewardCoinsDialog : BaseVBDialog20PerFragment<DialogRewardCoinsBinding>() {

    var title: String = StringUtils.getString(R.string.xiaoxi_jinbi_tanchuang1)
    var content: String = StringUtils.getString(R.string.xiaoxi_jinbi_tanchuang2)
    var coins: Int = 20
    val confirmText: String = StringUtils.getString(R.string.zhuce_zengsong_lingqu)

    override fun initViews() {
        val vb = binding ?: return
        vb.titleTV.text = title
        vb.contentTV.text = content
        vb.confirmTV.text = confirmText
        // Prefixed with a plus sign, so the default 20 is shown as "+20".
        vb.coinsTV.text = "+$coins"
        context?.apply {
            val colors =
                intArrayOf(getColor(R.color.color_red_ffd12e), getColor(R.color.color_red_f95280))
            vb.titleTV.setGradient(colors, GradientTextView.GradientDirection.Vertical)
        }

        vb.confirmTV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        // Close behaves the same as confirm, so the dialog cannot tell which one was pressed.
        vb.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        // The animations start each time initViews runs, after the listeners are set.
        vb.animStar.playAnimation()
        vb.animFlowers.playAnimation()
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRewardCoinsBinding {
        return DialogRewardCoinsBinding.inflate(inflater, container, false)
    }


}
