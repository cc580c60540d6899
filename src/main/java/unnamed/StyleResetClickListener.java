/*
 * Click handler for a StyleControlView, whose action byte picks one of two behaviours. For 0 it
 * shows a confirmation dialog using the view's context, and for any other value it passes the view
 * to StyleControlView.f.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.StyleControlView;
import com.faceunity.ui.control.StyleControlView$bindListener$4$confirmDialogFragment$1;
import com.faceunity.ui.dialog.ConfirmDialogFragment;

public final class StyleResetClickListener implements View.OnClickListener {
    // 0 opens the reset confirmation, any other value takes the other action.
    public final byte action;

    public final StyleControlView styleControlView;

    public StyleResetClickListener(StyleControlView styleControlView, byte i) {
        this.action = i;
        this.styleControlView = styleControlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StyleControlView controlView = this.styleControlView;
                int i = StyleControlView.l;
                // The view's context is also used as the activity: the cast to FragmentActivity
                // throws ClassCastException if the context is some other kind. The dialog is shown
                // under a fixed tag on that activity's support fragment manager.
                Context context = controlView.d;
                ConfirmDialogFragment.D(context.getString(R.string.dialog_style_reset), new StyleControlView$bindListener$4$confirmDialogFragment$1()).show(((FragmentActivity) context).getSupportFragmentManager(), "StyleConfirmDialogFragmentReset");
                return;
            default:
                StyleControlView.f(this.styleControlView);
                throw null;
        }
    }
}
