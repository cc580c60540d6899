/*
 * Routes the back key on a RoomGiftDialog to hiding the dialog with HideReason.BACK.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.animation.DecelerateInterpolator;

import chat.bithouse.kachi.room.dialog.HideReason;
import chat.bithouse.kachi.room.dialog.RoomGiftDialog;

public final class RoomGiftDialogKeyListener implements DialogInterface.OnKeyListener {
    public final RoomGiftDialog dialog;

    public RoomGiftDialogKeyListener(RoomGiftDialog instance) {
        this.dialog = instance;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        RoomGiftDialog dialog2 = this.dialog;
        DecelerateInterpolator decelerateInterpolator = RoomGiftDialog.INTERPOLATOR;
        // 4 is KEYCODE_BACK
        if (keyCode != 4) {
            // Returning false for other keys lets the dialog go on handling them.
            return false;
        }
        // 1 is ACTION_UP
        if (keyEvent.getAction() == 1) {
            dialog2.hide(HideReason.BACK);
        }
        // Back is consumed on both the down and the up event, but only the up event hides the
        // dialog, so one press hides it once.
        return true;
    }
}
