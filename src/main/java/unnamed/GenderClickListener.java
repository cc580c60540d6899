/*
 * Handles a gender choice in a ModifyGenderDialog: the choice byte picks the code stored in the
 * dialog and the letter sent to the dialog's listener.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.main.my.ModifyGenderDialog;

public final class GenderClickListener implements View.OnClickListener {
    // 0 selects "M", any other value "F".
    public final byte choice;

    public final ModifyGenderDialog dialog;

    public GenderClickListener(ModifyGenderDialog modifyGenderDialog, byte choice) {
        this.choice = choice;
        this.dialog = modifyGenderDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches follow the same order: store the code (1 for choice 0, 2 for any other
        // value such as 1 or 5), refresh the dialog's views, then notify. The listener is
        // therefore called only after the dialog has been updated, and a null listener is skipped.
        switch (this.choice) {
            case 0: {
                ModifyGenderDialog genderDialog = this.dialog;
                genderDialog.setGender(1);
                genderDialog.updateViews();
                ModifyGenderDialog.GenderSelectListener callback = genderDialog.getGenderListener();
                if (callback != null) {
                    callback.selectGender("M");
                    return;
                }
                return;
            }
            default: {
                ModifyGenderDialog genderDialog = this.dialog;
                genderDialog.setGender(2);
                genderDialog.updateViews();
                ModifyGenderDialog.GenderSelectListener callback = genderDialog.getGenderListener();
                if (callback != null) {
                    callback.selectGender("F");
                    return;
                }
                return;
            }
        }
    }
}
