/*
 * Shows one switch that turns dynamic-message receiving on or off, keeping the choice only in
 * local preferences under "dynamic_message_receive". On create it sets up a transparent status
 * bar, logs an exposure event, forces right-to-left text on the title when the layout is RTL, and
 * loads the saved value. Each click logs the new state, saves it and shows a success toast.
 */
package chat.bithouse.kachi.my

import android.os.Bundle
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.databinding.ActivityDynamicMessageSettingBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscUtils

class DynamicMsgSettingAct : BizBaseActivity() {
    private lateinit var binding: ActivityDynamicMessageSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicMessageSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
        }.init()

        EventAgentWrapper.track("setting_dynamic_message_expo")

        binding.topBar.setTitle(StringUtils.getString(R.string.moment_mess_manage))

        if (BizUtils.isRtl()) {
            binding.tvSettingTitle.textDirection = View.TEXT_DIRECTION_RTL
        }

        // The default is true, so the switch starts on until the user has turned it off once.
        val messageSwitchOn = PreferenceHelper.getBoolean("dynamic_message_receive", true)
        binding.messageSwitch.isChecked = messageSwitchOn

        binding.messageSwitch.setSingleClickListener {
            // The state is read when the click is handled, and that one value is both logged and
            // saved, so the event and the stored preference always agree.
            val isChecked = binding.messageSwitch.isChecked
            val msgType = if (isChecked) "on" else "off"
            EventAgentWrapper.track("setting_dynamic_message_click", "mess_type" to msgType)
            PreferenceHelper.putBoolean("dynamic_message_receive", isChecked)
            MiscUtils.showFormattedToast(R.string.moment_notify_succ)
        }
    }
}
