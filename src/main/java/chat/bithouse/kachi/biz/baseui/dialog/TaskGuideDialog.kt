/*
 * Shows a center-animated dialog, inflated through view binding, with two buttons. Close dismisses
 * it. Go first navigates through ARouter to the "/app/app/taskCenter" route and then dismisses.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogTaskGuideBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import com.alibaba.android.arouter.launcher.ARouter

class TaskGuideDialog :
    BaseVBDialog20PerFragment<DialogTaskGuideBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTaskGuideBinding {
        return DialogTaskGuideBinding.inflate(inflater, container, false)
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun initViews() {
        // The binding is nullable, so nothing is wired when it is absent.
        val binding = binding ?: return
        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        binding.goIV.setSingleClickListener {
            ARouter.getInstance().build("/app/app/taskCenter").navigation()
            dismissAllowingStateLoss()
        }
    }
}
