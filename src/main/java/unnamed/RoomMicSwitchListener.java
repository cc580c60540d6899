package unnamed;

import android.widget.CompoundButton;

import chat.bithouse.kachi.room.dialog.RoomMicDialog;
import chat.bithouse.kachi.room.dialog.vm.RoomMicDialogVM;

/**
 * Kind 0 drives the second switch and any other kind the first. The switches show "muted" and
 * "closed", so the view model gets the switch's value inverted ("enabled") in the matching slot and
 * null in the other.
 */
public final class RoomMicSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final RoomMicDialog dialog;

    public RoomMicSwitchListener(RoomMicDialog roomMicDialog, byte kind) {
        this.kind = kind;
        this.dialog = roomMicDialog;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        byte kind = this.kind;
        RoomMicDialog roomMicDialog = this.dialog;
        switch (kind) {
            case 0: {
                RoomMicDialogVM viewModel = roomMicDialog.getViewModel();
                if (viewModel != null) {
                    String targetId = roomMicDialog.getSeatTag();
                    viewModel.updateMicSeatSetting(roomMicDialog.getSeatIndex(), null, !isChecked, targetId);
                }
                // The dialog callback runs even when viewModel is null, so the UI reacts without a
                // state update.
                roomMicDialog.updateMuteText(isChecked);
                return;
            }
            default: {
                RoomMicDialogVM viewModel = roomMicDialog.getViewModel();
                if (viewModel != null) {
                    String targetId = roomMicDialog.getSeatTag();
                    viewModel.updateMicSeatSetting(roomMicDialog.getSeatIndex(), !isChecked, null, targetId);
                }
                roomMicDialog.updateCloseSeatText(isChecked);
                return;
            }
        }
    }
}
