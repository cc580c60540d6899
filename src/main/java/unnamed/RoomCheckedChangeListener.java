/*
 * Handles the room password switch on the room info screen. Turning it on while the room level is
 * locked flips it back off, hides the code input, shows a toast naming the unlock level and
 * refreshes the submit button. Otherwise it logs an on/off analytics event, shows or hides the
 * code input and refreshes the level-lock view and submit button. The activity's isDirty flag
 * wraps the programmatic setChecked so the change callback it fires returns at once.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.databinding.ActivityRoomInfoBinding;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.room.RoomInfoActivity;

import kotlin.Pair;

public final class RoomCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RoomInfoActivity activity;
    public final ActivityRoomInfoBinding binding;

    public RoomCheckedChangeListener(ActivityRoomInfoBinding binding, RoomInfoActivity activity) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int i = RoomInfoActivity.NO_INDEX;
        ActivityRoomInfoBinding b = this.binding;
        b.getClass();
        compoundButton.getClass();
        RoomInfoActivity act = this.activity;
        // A nested callback, fired while isDirty is set, leaves the state untouched.
        if (act.isDirty) {
            return;
        }
        if (checked && act.isRoomLevelLocked()) {
            act.isDirty = true;
            b.passwordSwitch.setChecked(false);
            act.isDirty = false;
            b.inputCode.setVisibility(View.GONE);
            String msg = StringUtils.getString(R.string.room_level_create_password_limittoast, String.valueOf(act.getUnlockPasswordRoomLevel()));
            msg.getClass();
            ExtKt.showToastMessage(msg);
            act.updateSubmitButton();
            return;
        }
        String state = checked ? "on" : "off";
        EventAgentWrapper.INSTANCE.track("party_code_click", new Pair<>("code_switch", state));
        // 0 is View.VISIBLE and 8 is View.GONE, so the code field follows the switch.
        b.inputCode.setVisibility(checked ? 0 : 8);
        act.updateLevelLockView();
        act.updateSubmitButton();
    }
}
