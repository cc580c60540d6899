/*
 * Handles a dialog button by closing the dialog and opening a system settings screen. Type 0 opens
 * this app's details page, and any other type opens the location source settings. The which
 * argument is ignored, so the same action runs for whichever button the listener is attached to.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final FragmentActivity activity;

    public SettingsDialogClickListener(FragmentActivity fragmentActivity, byte type) {
        this.type = type;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        byte type = this.type;
        FragmentActivity fragmentActivity = this.activity;
        switch (type) {
            case 0:
                dialogInterface.dismiss();
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package: URI built from the activity's package name tells the settings
                    // app which app's details to show.
                    intent.setData(Uri.fromParts("package", fragmentActivity.getPackageName(), (String) null));
                    // If the details screen is missing, ActivityNotFoundException is swallowed after
                    // the dialog has already closed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragmentActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException ignored) {
                    return;
                }
            default:
                dialogInterface.dismiss();
                // No catch here, so an ActivityNotFoundException from startActivity propagates to
                // the caller of onClick.
                fragmentActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }
}
