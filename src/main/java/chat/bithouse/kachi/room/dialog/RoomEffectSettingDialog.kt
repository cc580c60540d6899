/*
 * Bottom settings panel with four switches for room animation effects. Three of the switch states
 * are stored in PreferenceHelper under their own keys and are also passed to replaceable
 * callbacks. The fourth reads and writes MemoryInfo.memoryCheckEnabled directly. afterViews needs
 * the binding that onCreateView inflates, and onResume and onDestroyView set up and release the
 * transparent status bar.
 */
package chat.bithouse.kachi.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.BaseDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomEffectSettingBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.utils.MemoryInfo
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar

class RoomEffectSettingDialog : BaseDialogFragment() {
    private var binding: DialogRoomEffectSettingBinding? = null
    private var mainVM: MainVM? = null
    /**
     * Each callback runs after the new state is saved. They default to objects that ignore the
     * state, so callers replace only the ones they need.
     */
    var onClickSvgaSwitch: (Boolean) -> Unit = SvgaSwitchCallback
    var onClickGiftSwitch: (Boolean) -> Unit = GiftSwitchCallback
    var onClickEffectSwitch: (Boolean) -> Unit = EffectSwitchCallback

    override fun afterViews() {
        // Takes the last MainActivity in ActivityUtils' list and gets its activity-scoped MainVM;
        // the field stays null when there is none.
        ActivityUtils.getActivityList()
            .lastOrNull { it is MainActivity }?.let {
                mainVM = ViewModelProvider(it as MainActivity).get(MainVM::class.java)
            }

        // Without a binding the switches are never set up, though the view-model lookup above has
        // already run.
        val vb = binding ?: return

        EventAgentWrapper.track("cartoon_set_expo")
        // Unset keys default to true, so each of these three switches starts checked on first use.
        // Mapping: room_entry_effect drives effectSwitch and ROOM_svga_effect drives svgaSwitch.
        val gift = PreferenceHelper.getBoolean("room_gift_effect", true)
        val enter = PreferenceHelper.getBoolean("room_entry_effect", true)
        val effect = PreferenceHelper.getBoolean("ROOM_svga_effect", true)

        vb.giftSwitch.apply {
            this.isChecked = gift
        }

        vb.effectSwitch.apply {
            this.isChecked = enter
        }

        vb.svgaSwitch.apply {
            this.isChecked = effect
        }

        val checkAnnouncement = MemoryInfo.memoryCheckEnabled
        vb.announcementSwitch.apply {
            this.isChecked = checkAnnouncement
        }

        vb.tvAnnouncementModelText.setText(StringUtils.getString(R.string.fangjian_donghua_notice))

        // States are assigned before the listeners are attached, so showing the dialog neither
        // rewrites preferences nor fires callbacks.
        vb.giftSwitch.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.putBoolean("room_gift_effect", isChecked)
            onClickGiftSwitch(isChecked)
        }
        vb.effectSwitch.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.putBoolean("room_entry_effect", isChecked)
            onClickEffectSwitch(isChecked)
        }
        vb.svgaSwitch.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.putBoolean("ROOM_svga_effect", isChecked)
            onClickSvgaSwitch(isChecked)
        }
        // This switch has no callback and is not written to PreferenceHelper.
        vb.announcementSwitch.setOnCheckedChangeListener { _, isChecked ->
            MemoryInfo.memoryCheckEnabled = isChecked
        }
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_effect_setting
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window style is applied before inflating, and the binding is kept for afterViews.
        applyWindowStyle()
        binding = DialogRoomEffectSettingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity: FragmentActivity? = activity
        val dialog: Dialog? = dialog

        if (activity != null && dialog != null) {
            ImmersionBar.destroy(activity, dialog)
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).transparentBar().init()
    }
}
