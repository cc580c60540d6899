/*
 * Click handler for a DateSelectDialog button. Mode 0 only closes the dialog; other modes first
 * report the selected time to the select listener, then close.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.login.DateSelectDialog;

public final class DateSelectClickListener implements View.OnClickListener {
    public final byte mode;
    public final DateSelectDialog dialog;

    public DateSelectClickListener(DateSelectDialog dialog, byte mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismissAllowingStateLoss();
                break;
            default:
                DateSelectDialog selectDialog = dialog;
                DateSelectDialog.OnSelectListener onSelectListener = selectDialog.getSelectListener();
                // With no listener set the selection is dropped, but the dialog still closes
                // below.
                if (onSelectListener != null) {
                    onSelectListener.onSelect(selectDialog.getSelectedMillis());
                }
                // Dismissing after the callback lets the listener read the selection first;
                // allowing state loss lets the dismiss go through even after state has been saved.
                selectDialog.dismissAllowingStateLoss();
                break;
        }
    }
}
