/*
 * Click listener that dismisses the RoomDiscoWordsDialog it holds, whatever the mode byte.
 * dismissAllowingStateLoss lets the dismissal go ahead even after the host's state has been saved,
 * where a plain dismiss would throw, though the change may then be lost on restore.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.room.dialog.RoomDiscoWordsDialog;

// Klasse: DialogDismissClickListener
// Aufgabe: Schließt den Dialog beim Klick
public final class DialogDismissClickListener implements View.OnClickListener {


    public final byte mode;
    public final RoomDiscoWordsDialog dialog;

    public DialogDismissClickListener(RoomDiscoWordsDialog dialog, byte mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        byte mode = this.mode;
        RoomDiscoWordsDialog fragment = this.dialog;

        switch (mode) {
            case 0:
                fragment.dismissAllowingStateLoss();
                break;
            default:
                fragment.dismissAllowingStateLoss();
                break;
        }
    }
}
