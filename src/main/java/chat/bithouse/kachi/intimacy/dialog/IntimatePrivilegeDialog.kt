/*
 * Shows a centered dialog for one privilege, loading its icon, name and description into the
 * layout, with a close button that dismisses it.
 */
package chat.bithouse.kachi.intimacy.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.databinding.DialogIntimatePrivilegeBinding
import chat.bithouse.kachi.intimacy.bean.PrivilegeBean

class IntimatePrivilegeDialog : BaseVBDialog20PerFragment<DialogIntimatePrivilegeBinding>() {
    /**
     * afterViews reads this once, so it must be assigned before the views are built.
     */
    var privilege: PrivilegeBean? = null
    override fun getAnimationStyle(): Int = R.style.CenterDialogAnimation

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogIntimatePrivilegeBinding {
        return DialogIntimatePrivilegeBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        val binding = binding ?: return
        // No return follows, so a null privilege still reaches the close-button setup; only the
        // block below is skipped.
        if (privilege == null) {
            dismissAllowingStateLoss()
        }
        privilege?.also {
            binding.logoIV.loadWithPlaceholder(it.icon, R.drawable.icon_img_center_def)
            binding.contentTV.text = it.name
            binding.intimacyTV.text = it.desc
        }

        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    }
}
