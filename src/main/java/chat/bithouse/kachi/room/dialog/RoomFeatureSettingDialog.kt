/*
 * Shows a bottom sheet of room feature settings whose ear-monitoring switch mirrors an integer
 * preference. A stored 1 means on, and any other value, including the default 0 when unset, means
 * off. The switch is looked up and loaded in initViews and reloaded on every resume, while
 * ImmersionBar is set up on resume and released with the view.
 */
package chat.bithouse.kachi.room.dialog

import android.widget.Switch
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.manager.RoomFeatureSettingsManager
import com.gyf.immersionbar.ImmersionBar
import unnamed.SwitchCheckedListener

/**
 * @Description: 房间功能设置
 */
class RoomFeatureSettingDialog : BottomShowDialogFragment() {

    private var earMonitoringSwitch: Switch? = null
    var settingsListener: RoomFeatureSettingsManager.SettingsListener? = null

    override fun getLayoutId() = R.layout.room_feature_settings_view

    override fun getHeight(): Int {
        return BizUtils.dpToPx(446f)
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun initViews() {
        earMonitoringSwitch = findView(R.id.img_ear_monitoring_switch)


        // The listener is attached before the saved value is applied, so restoring a checked state
        // from the preference is also reported to it.
        earMonitoringSwitch?.setOnCheckedChangeListener(SwitchCheckedListener(this, 2))

        var earSwitch = PreferenceHelper.getInt("key_ear_monitoring_switch", 0) == 1
        earMonitoringSwitch?.isChecked = earSwitch
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val window = dialog
        if (window != null) {
            activity?.let { ImmersionBar.destroy(it, window) }
        }
    }

    override fun onResume() {
        ImmersionBar.with(this, true).transparentBar().init()
        super.onResume()
        var earSwitch = PreferenceHelper.getInt("key_ear_monitoring_switch", 0) == 1
        earMonitoringSwitch?.isChecked = earSwitch
    }
}
