/*
 * One check-change listener shared by several screens. The type byte picks the class the target is
 * cast to, and a target of another class throws ClassCastException. Depending on the type, a
 * branch stores a preference, shows or hides a view, forwards the state to a view model or audio
 * engine, or tracks an analytics event.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton
import chat.bithouse.kachi.biz.im.dialog.BizIMAISettingDialog
import chat.bithouse.kachi.dynamic.PublishDynamicActivity
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.dialog.SevenDaySignInDialog
import chat.bithouse.kachi.room.dialog.RoomFeatureSettingDialog
import chat.bithouse.kachi.room.stress.RoomStressTestPanelDialog
import chat.bithouse.kachi.room.view.RoomViewSettingsListener

class SwitchCheckedListener(val target: Any, val type: Byte) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (type) {
            0.toByte() -> {
                val dialog = target as BizIMAISettingDialog
                // Only switching on is handled; unchecking leaves the stored authorization and the
                // flow untouched.
                if (isChecked) {
                    PreferenceHelper.putBoolean("biz_im_ai_authorize", true)
                    // tryEmit does not suspend; it returns false instead of waiting when the flow
                    // cannot take the value.
                    dialog.syncVM?.eventFlow?.tryEmit(true)
                    EventAgentWrapper.track("chat_message_authorize_click", "if_on" to "on")
                }
            }
            1.toByte() -> {
                val activity = target as PublishDynamicActivity
                activity.binding.clCommentVisibility.visibility = if (!isChecked) View.GONE else View.VISIBLE
            }
            2.toByte() -> {
                val dialog = target as RoomFeatureSettingDialog
                // Off removes the key instead of writing 0; on stores 1.
                if (!isChecked) {
                    PreferenceHelper.remove("key_ear_monitoring_switch")
                } else {
                    PreferenceHelper.putInt(1, "key_ear_monitoring_switch")
                }
                // The settings listener is cast to RoomViewSettingsListener, and any other
                // implementation throws. A null anywhere in the link chain skips the engine call.
                dialog.settingsListener?.apply {
                    ((this as RoomViewSettingsListener)
                        .roomView.linkManager?.bizLink?.engineManager?.onEarMonitoringSwitch(isChecked))
                }
            }
            3.toByte() -> {
                val dialog = target as RoomStressTestPanelDialog
                // Checking forces the avatar box on, but unchecking does not clear it.
                if (isChecked) {
                    dialog.surfaceAvatarBox?.setChecked(true)
                }
            }
            else -> {
                val dialog = target as SevenDaySignInDialog
                dialog.viewModel.openOrCloseNotify(isChecked)
                // The view model gets every change, while the tracked event name follows the new
                // state.
                if (isChecked) {
                    EventAgentWrapper.track("daily_sign_on_click")
                } else {
                    EventAgentWrapper.track("daily_sign_off_click")
                }
            }
        }
    }
}
