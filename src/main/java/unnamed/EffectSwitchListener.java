/*
 * Handles the room effect-setting switches. Every toggle sends a "cartoon_set_click" event with
 * the on/off result and a numeric type, and then applies the change. The mode fixed at
 * construction picks the switch: 0 for gift, 1 for entry, 2 for SVGA, and any other value for the
 * announcement path, which goes to the dialog's MainVM instead of preferences.
 */
package unnamed;

import android.widget.CompoundButton;

import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;
import chat.bithouse.kachi.main.vm.MainVM;
import chat.bithouse.kachi.room.dialog.RoomEffectSettingDialog;

import kotlin.Pair;

// android.widget.CompoundButton.OnCheckedChangeListener
public final class EffectSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Maps to the reported cartoon_type: 0 sends "2", 1 sends "3", 2 sends "4", and any other
     * value sends "1".
     */
    public final byte mode;
    public final RoomEffectSettingDialog dialog;

    public EffectSwitchListener(RoomEffectSettingDialog roomEffectSettingDialog, byte mode) {
        this.mode = mode;
        this.dialog = roomEffectSettingDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            default:
                // Throws NullPointerException if buttonView is null, before anything is tracked.
                buttonView.getClass();
                String type = "1";
                EventAgentWrapper.track("cartoon_set_click", new Pair("switch_result", isChecked ? "on" : "off"), new Pair("cartoon_type", type));
                MainVM mainVM = this.dialog.mainVM;
                // With no MainVM on the dialog, the toggle is still tracked but nothing else
                // happens.
                if (mainVM != null) {
                    mainVM.onAnnouncementVisibilityChanged(isChecked);
                }
                break;
            case 2:
                buttonView.getClass();
                String type2 = "4";
                EventAgentWrapper.track("cartoon_set_click", new Pair("switch_result", isChecked ? "on" : "off"), new Pair("cartoon_type", type2));
                // The preference is written before the dialog's listener runs, so the stored value
                // is already current when the listener is invoked.
                PreferenceHelper.putBoolean("ROOM_svga_effect", isChecked);
                this.dialog.svgaSwitchListener.invoke(isChecked);
                // Returning here has the same effect as break, because nothing follows the switch.
                return;
            case 1:
                buttonView.getClass();
                Pair pair8 = new Pair("switch_result", isChecked ? "on" : "off");
                String type3 = "3";
                EventAgentWrapper.track("cartoon_set_click", new Pair[]{pair8, new Pair("cartoon_type", type3)});
                PreferenceHelper.putBoolean("room_entry_effect", isChecked);
                this.dialog.effectSwitchListener.invoke(isChecked);
                break;
            case 0:
                buttonView.getClass();
                Pair pair9 = new Pair("switch_result", isChecked ? "on" : "off");
                String type4 = "2";
                EventAgentWrapper.track("cartoon_set_click", new Pair[]{pair9, new Pair("cartoon_type", type4)});
                PreferenceHelper.putBoolean("room_gift_effect", isChecked);
                this.dialog.giftSwitchListener.invoke(isChecked);
        }
    }

}
