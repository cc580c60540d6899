/*
 * Shows the prize of one sign-in entry in a dialog. The caller sets uiState before the views are
 * built, then afterViews fills the icon, name and tips from the entry's prize and wires the close
 * button to dismiss.
 */
package chat.bithouse.kachi.main.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogTaskSigninDetailsBinding
import chat.bithouse.kachi.main.vm.SignAdapterUiState
import coil.load

class SignDetailDialog() : BaseVBDialog20PerFragment<DialogTaskSigninDetailsBinding>() {
    var uiState: SignAdapterUiState? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTaskSigninDetailsBinding {
        return DialogTaskSigninDetailsBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        binding?.apply {
            // With no uiState or no signData, the whole block is skipped, so the views keep their
            // layout defaults and the close button gets no listener.
            val signData = uiState?.signData ?: return@apply
            ivDetailIcon.load(signData.prize?.icon)
            tvName.text = signData.prize?.rewardName
            tvMsg.text = signData.prize?.rewardTips
            ivClose.setSingleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

}
