/*
 * Defers a call to finishCurrentJob on a RoomHotPreDialog. Every kind value, whether 0, 1 or
 * anything else, ends in that same call. Because it is a Runnable, the call can be posted to run
 * later instead of being made inline.
 */
package unnamed;

import chat.bithouse.kachi.room.dialog.RoomHotPreDialog;

public final class RoomHotPreDialogRunnable implements Runnable {
    public final byte kind;
    public final RoomHotPreDialog dialog;

    public RoomHotPreDialogRunnable(RoomHotPreDialog roomHotPreDialog, byte b) {
        this.kind = b;
        this.dialog = roomHotPreDialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RoomHotPreDialog roomHotPreDialog = this.dialog;
                roomHotPreDialog.finishCurrentJob();
                return;
            case 1:
                RoomHotPreDialog roomHotPreDialog2 = this.dialog;
                roomHotPreDialog2.finishCurrentJob();
                return;
            default:
                RoomHotPreDialog roomHotPreDialog3 = this.dialog;
                roomHotPreDialog3.finishCurrentJob();
                return;
        }
    }
}
