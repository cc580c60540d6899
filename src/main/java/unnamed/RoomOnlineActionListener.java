package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.room.RoomOnlineActivity;
import chat.bithouse.kachi.room.RoomOnlineActivity$openRoom$1;
import chat.bithouse.kachi.room.data.RoomOfflineInfo;
import chat.bithouse.kachi.room.dialog.RoomTitleEditDialog;
import chat.bithouse.kachi.room.request.RoomOnlineRequest;

/**
 * A single listener class serves several buttons. Action 0 closes the screen, 1 edits the title, 2
 * and 3 pick the mode, and any other value opens the room.
 */
public final class RoomOnlineActionListener implements View.OnClickListener {

    public final byte action;
    public final RoomOnlineActivity activity;

    public RoomOnlineActionListener(RoomOnlineActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
            {
                int requestCode = RoomOnlineActivity.DEFAULT_STATE;
                activity.finish();
                return;
            }
            case 1:
            {
                int requestCode = RoomOnlineActivity.DEFAULT_STATE;
                RoomTitleEditDialog.TitleEditListener titleEditListener = activity.titleEditListener;
                RoomTitleEditDialog dialog = new RoomTitleEditDialog();
                dialog.listener = titleEditListener;
                String roomName = null;
                RoomOfflineInfo roomInfo = activity.roomInfo;
                if (roomInfo != null) {
                    roomName = roomInfo.prname;
                }
                // A null room info gives a null title.
                dialog.title = roomName;
                View editText = dialog.editText;
                if (editText != null) {
                    // The name is also posted to the edit field, but only if that field already
                    // exists. Otherwise dialog.title alone carries it.
                    editText.post(new TaggedRunnable(dialog, roomName, (byte) 13));
                }
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, "RoomTitleEditDialog");
                return;
            }
            case 2:
            {
                int requestCode = RoomOnlineActivity.DEFAULT_STATE;
                // The flag is set before the UI refresh, because updateModeSelection reads it.
                activity.classicMode = true;
                activity.updateModeSelection();
                return;
            }
            case 3:
            {
                int requestCode = RoomOnlineActivity.DEFAULT_STATE;
                activity.classicMode = false;
                activity.updateModeSelection();
                return;
            }
            default:
            {
                int requestCode = RoomOnlineActivity.DEFAULT_STATE;
                TextView textView = activity.openView;
                if (textView != null) {
                    // The open button is disabled before the request is sent, so more taps cannot
                    // send another one. Nothing here re-enables it.
                    textView.setEnabled(false);
                }
                RoomOnlineRequest onlineRequest = new RoomOnlineRequest();
                onlineRequest.prid = "";
                onlineRequest.modeFlag = true;
                RoomOfflineInfo roomInfo = activity.roomInfo;
                // This overwrites the empty default. prid is null when the room info has not been
                // loaded.
                onlineRequest.prid = roomInfo != null ? roomInfo.prId : null;
                // This carries the mode picked by actions 2 and 3.
                onlineRequest.modeFlag = activity.classicMode;
                onlineRequest.listener = new RoomOnlineActivity$openRoom$1(activity);
                onlineRequest.execute();
                return;
            }
        }
    }
}
