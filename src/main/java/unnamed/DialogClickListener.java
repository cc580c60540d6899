package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import chat.bithouse.kachi.main.MainActivity;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;

/**
 * Dialog button handler. Target is a DeviceAuthDialog for kind 0, a LoginManager for kind 1 and a
 * MainActivity for any other kind.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object target;

    public DialogClickListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                DeviceAuthDialog.C((DeviceAuthDialog) this.target, dialogInterface, which);
                return;
            case 1:
                LoginButton.LoginClickListener.a((LoginManager) this.target, dialogInterface, which);
                return;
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
