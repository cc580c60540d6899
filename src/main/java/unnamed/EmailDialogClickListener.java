/*
 * Click listener that dismisses the email confirmation dialog it holds.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.login.EmailConfirmDialog;

public final class EmailDialogClickListener implements View.OnClickListener {
    public final byte mode;
    public final EmailConfirmDialog dialog;

    public EmailDialogClickListener(EmailConfirmDialog emailConfirmDialog, byte mode) {
        this.mode = mode;
        this.dialog = emailConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmailConfirmDialog emailConfirmDialog = this.dialog;
        // Mode 0 and every other mode run the same steps and end by dismissing the dialog, so the
        // mode byte does not change the outcome.
        switch (this.mode) {
            default:
                int i = EmailConfirmDialog.defaultCode;
                emailConfirmDialog.dismiss();
                return;
            case 0:
                int i2 = EmailConfirmDialog.defaultCode;
                emailConfirmDialog.dismiss();
                return;
        }
    }
}
