/*
 * Redirects a click to one of the three text views in the portrait people select dialog by calling
 * performClick on it, so that view's own click listener does the work. Kind 0 targets tvLeft, 1
 * targets tvCenter, and any other kind targets tvRight.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.databinding.DialogPortraitPeopleSelectBinding;

public final class PeopleSelectClickListener implements View.OnClickListener {
    public final byte kind;
    public final DialogPortraitPeopleSelectBinding binding;

    public PeopleSelectClickListener(DialogPortraitPeopleSelectBinding dialogPortraitPeopleSelectBinding, byte type) {
        this.kind = type;
        this.binding = dialogPortraitPeopleSelectBinding;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.kind;
        DialogPortraitPeopleSelectBinding dialogPortraitPeopleSelectBinding = this.binding;
        switch (type) {
            case 0:
                // getClass throws NullPointerException on a null binding before any performClick.
                dialogPortraitPeopleSelectBinding.getClass();
                dialogPortraitPeopleSelectBinding.tvLeft.performClick();
                return;
            case 1:
                dialogPortraitPeopleSelectBinding.getClass();
                dialogPortraitPeopleSelectBinding.tvCenter.performClick();
                return;
            default:
                dialogPortraitPeopleSelectBinding.getClass();
                dialogPortraitPeopleSelectBinding.tvRight.performClick();
                return;
        }
    }
}
