package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import chat.bithouse.kachi.main.MainActivity;

/**
 * Dialog button handler. Target is a MainActivity, whose notification settings the button opens;
 * kind is kept but not read.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object target;

    public DialogClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                dialogInterface.dismiss();
                // Opens the system notification settings of this app.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
                mainActivity.startActivity(intent);
                return;
        }
    }
}
