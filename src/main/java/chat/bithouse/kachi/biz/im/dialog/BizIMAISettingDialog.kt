/*
 * Full-screen dialog with a bottom animation that holds the AI authorization switch. afterViews
 * fetches ImAIChatSyncVM from the activity into syncVM, sets the switch from the stored authorize
 * preference, and attaches the check-change and touch listeners; tapping the mask dismisses it.
 * AuthorizeConfirmListener reads this dialog's binding and syncVM from outside. ImmersionBar is
 * set up on each resume and destroyed with the view, and onStart pads the content by the bottom
 * window inset.
 */
package chat.bithouse.kachi.biz.im.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialogPerFragment
import chat.bithouse.kachi.biz.im.databinding.BizImDialogAiSettingBinding
import chat.bithouse.kachi.biz.im.vm.ImAIChatSyncVM
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import com.gyf.immersionbar.ImmersionBar
import unnamed.CommonUtils
import unnamed.MultiTouchListener
import unnamed.SwitchCheckedListener

class BizIMAISettingDialog : BaseVBDialogPerFragment<BizImDialogAiSettingBinding>() {

    /**
     * Null until afterViews runs, and stays null when no activity is attached, so callers use safe
     * calls.
     */
    var syncVM: ImAIChatSyncVM? = null

    override fun getTopMarginRatio(): Float = 0f

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getAnimationStyle(): Int = R.style.BottomDialogAnimation

    override fun afterViews() {
        val binding = binding ?: return
        syncVM = activity?.let {
            CommonUtils.getViewModel(it, ImAIChatSyncVM::class.java) as ImAIChatSyncVM
        }

        // Defaults to off when nothing has been stored yet.
        val isOn = PreferenceHelper.getBoolean("biz_im_ai_authorize", false)
        // Set before the listener is attached so restoring the stored state does not fire it.
        binding.switchSetting.isChecked = isOn

        binding.switchSetting.setOnCheckedChangeListener(SwitchCheckedListener(this@BizIMAISettingDialog, 0.toByte()))
        binding.switchSetting.setOnTouchListener(MultiTouchListener(binding, this@BizIMAISettingDialog, 0.toByte()))

        binding.vMask.setSingleClickListener {
            dismissSafely(this@BizIMAISettingDialog)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = BizImDialogAiSettingBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs only when both dialog and activity are still present, releasing what onResume set
        // up.
        dialog?.let { d -> activity?.let { ImmersionBar.destroy(it, d) } }
    }

    override fun onResume() {
        ImmersionBar.with(this, true).apply {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Keep the content above the bottom system inset
        dialog?.findViewById<ConstraintLayout>(R.id.cl_content)?.let { clContent ->
            dialog?.window?.decorView?.setWindowInsetsListener {
                clContent.setPadding(0, 0, 0, it.bottom)
            }
        }
    }
}
