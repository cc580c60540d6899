/*
 * Handles the clicks on a room setup screen, with a byte code fixed at construction choosing the
 * action: close the activity, open the title edit dialog, switch the mode on or off, or send the
 * request that brings the room online. Each branch reads or writes state on the activity, such as
 * its room info and its mode flag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.room.RoomOnlineActivity;
import chat.bithouse.kachi.room.RoomOpenListener;
import chat.bithouse.kachi.room.data.RoomOfflineInfo;
import chat.bithouse.kachi.room.dialog.RoomTitleEditDialog;
import chat.bithouse.kachi.room.request.RoomOnlineRequest;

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
                activity.finish();
                return;
            }
            case 1:
            {
                RoomTitleEditDialog.TitleEditListener titleEditListener = activity.titleEditListener;
                RoomTitleEditDialog dialog = new RoomTitleEditDialog();
                dialog.setListener(titleEditListener);
                // The room name stays null when the activity has no room info yet, and that null
                // goes to both the dialog and the posted runnable.
                String roomName = null;
                RoomOfflineInfo roomInfo = activity.roomInfo;
                if (roomInfo != null) {
                    roomName = roomInfo.prname;
                }
                dialog.setTitle(roomName);
                View editText = dialog.getEditText();
                if (editText != null) {
                    // Posting runs the tagged runnable after the current UI work, with the dialog
                    // and the room name.
                    editText.post(new TaggedRunnable(dialog, roomName, (byte) 13));
                }
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, "RoomTitleEditDialog");
                return;
            }
            case 2:
            {
                // The flag changes before updateModeSelection is called, and the default branch
                // later sends this flag as the request's mode.
                activity.classicMode = true;
                activity.updateModeSelection();
                return;
            }
            case 3:
            {
                activity.classicMode = false;
                activity.updateModeSelection();
                return;
            }
            default:
            {
                TextView textView = activity.getOpenView();
                if (textView != null) {
                    // The open view is disabled before the request starts, and this method never
                    // turns it back on.
                    textView.setEnabled(false);
                }
                RoomOnlineRequest onlineRequest = new RoomOnlineRequest();
                onlineRequest.setPrid("");
                onlineRequest.setModeFlag(true);
                RoomOfflineInfo roomInfo = activity.roomInfo;
                onlineRequest.setPrid(roomInfo != null ? roomInfo.prId : null);
                onlineRequest.setModeFlag(activity.classicMode);
                onlineRequest.listener = new RoomOpenListener(activity);
                onlineRequest.executeAlt();
                return;
            }
        }
    }
}
