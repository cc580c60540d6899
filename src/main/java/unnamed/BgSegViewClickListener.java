/*
 * One click handler shared by several controls of a BgSegGreenControlView, with the mode byte
 * picking the action. Mode 0 asks for confirmation in a dialog; modes 1 and 2 and any other value
 * call the view's static helpers e, f and g, each given the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.BgSegGreenControlView;
import com.faceunity.ui.control.BgSegGreenControlView$bindListener$2$confirmDialogFragment$1;
import com.faceunity.ui.dialog.ConfirmDialogFragment;

// Klasse: BgSegViewClickListener
// Aufgabe: Behandelt Klick-Ereignisse für BgSegGreenControlView-Buttons
public final class BgSegViewClickListener implements View.OnClickListener {

    public final byte mode;
    public final BgSegGreenControlView view;

    public BgSegViewClickListener(BgSegGreenControlView view, byte mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        byte mode = this.mode;
        BgSegGreenControlView view = this.view;

        switch (mode) {
            case 0:

                int i = BgSegGreenControlView.i;
                // The view's context is later cast to FragmentActivity to reach its fragment
                // manager, so this view must live in a FragmentActivity or the cast throws
                // ClassCastException.
                Context context = view.d;

                String message = context.getString(R.string.dialog_reset_avatar_model);
                // The message comes from the dialog_reset_avatar_model string resource, and the
                // fragment is added under the tag ConfirmDialogFragmentReset, by which the
                // fragment manager can look it up later.
                ConfirmDialogFragment.D(message,new BgSegGreenControlView$bindListener$2$confirmDialogFragment$1())
                        .show(((FragmentActivity) context).getSupportFragmentManager(),"ConfirmDialogFragmentReset");

                break;

            case 1:
                BgSegGreenControlView.e(view);
                break;

            case 2:
                BgSegGreenControlView.f(view);
                break;

            default:
                BgSegGreenControlView.g(view);
                break;
        }
    }
}
