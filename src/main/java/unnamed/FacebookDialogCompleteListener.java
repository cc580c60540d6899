/*
 * Completion callback for a Facebook WebDialog. It forwards the result bundle and the error,
 * together with the FacebookDialogFragment held since construction, to one of that fragment's
 * static handlers. Mode 0 goes to B and every other mode goes to A.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;

public final class FacebookDialogCompleteListener implements WebDialog.OnCompleteListener {

    public final byte mode;
    public final FacebookDialogFragment fragment;

    public FacebookDialogCompleteListener(FacebookDialogFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Bundle bundle, FacebookException e) {
        byte mode = this.mode;
        FacebookDialogFragment fragment = this.fragment;

        switch (mode) {
            case 0:
                FacebookDialogFragment.B(fragment, bundle, e);
                break;
            default:
                FacebookDialogFragment.A(fragment, bundle, e);
                break;
        }
    }
}
