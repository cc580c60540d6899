/*
 * Enables the dialog's specified-value input only while the ride-mode group resolves to SPECIFIED,
 * and dims it to half opacity in every other mode.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import chat.bithouse.kachi.room.stress.RoomStressRideMode;
import chat.bithouse.kachi.room.stress.RoomStressTestPanelDialog;

public final class RoomStressRideModeListener implements RadioGroup.OnCheckedChangeListener {
    public final RoomStressTestPanelDialog dialog;

    public RoomStressRideModeListener(RoomStressTestPanelDialog roomStressTestPanelDialog) {
        this.dialog = roomStressTestPanelDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        boolean z = false;
        // The mode is read back from the group itself, not from the checked id argument, so the
        // dialog's own mapping decides.
        if (RoomStressTestPanelDialog.rideModeOf(this.dialog.rideModeGroup) == RoomStressRideMode.SPECIFIED) {
            z = true;
        }
        // The input may not exist yet, so each update is null-checked.
        View view = this.dialog.specifiedInputView;
        if (view != null) {
            view.setEnabled(z);
        }
        View view2 = this.dialog.specifiedInputView;
        if (view2 != null) {
            view2.setAlpha(z ? 1.0f : 0.5f);
        }
    }
}
