/*
 * Turns a click into a mic-mode choice on the dialog: action 0 calls selectMicMode with true, and
 * any other action value calls it with false.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.room.dialog.LinkSettingDialog;

public final class LinkSettingDialogClickListener implements View.OnClickListener {
    public final LinkSettingDialog dialog;
    public final byte action;

    public LinkSettingDialogClickListener(LinkSettingDialog linkSettingDialog, byte b) {
        this.action = b;
        this.dialog = linkSettingDialog;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        LinkSettingDialog linkSettingDialog = this.dialog;
        // Only 0 is matched, so action 1 or -5 both fall to default and pass false.
        switch (b) {
            case 0:
                linkSettingDialog.selectMicMode(true);
                return;
            default:
                linkSettingDialog.selectMicMode(false);
                return;
        }
    }
}
