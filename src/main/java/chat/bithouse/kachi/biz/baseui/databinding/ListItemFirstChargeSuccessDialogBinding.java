/*
 * Gives typed access to the list_item_first_charge_success_dialog layout: a LinearLayout root with
 * one image view and two text views. inflate creates the views and always routes through bind, so
 * a binding exists only when logoIV, nameTV and timeTV are all found. The same checks apply when
 * bind is called directly on a view the caller inflated.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ListItemFirstChargeSuccessDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView logoIV;
    public final TextView nameTV;
    public final TextView timeTV;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListItemFirstChargeSuccessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ListItemFirstChargeSuccessDialogBinding(LinearLayout rootView, ImageView logoIV, TextView nameTV, TextView timeTV) {
        this.rootView = rootView;
        this.logoIV = logoIV;
        this.nameTV = nameTV;
        this.timeTV = timeTV;
    }

    /**
     * The lookups are nested so that each one runs only if the one before it succeeded. Because id
     * is reassigned before each lookup, a layout lacking only timeTV yields a message built from
     * R.id.timeTV rather than an earlier id.
     */
    public static ListItemFirstChargeSuccessDialogBinding bind(View rootView) {
        int id = R.id.logoIV;
        ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
        if (logoIV != null) {
            id = R.id.nameTV;
            TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
            if (nameTV != null) {
                id = R.id.timeTV;
                TextView timeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTV);
                if (timeTV != null) {
                    // The root itself is not looked up; it is cast, so a root that is not a
                    // LinearLayout throws ClassCastException here.
                    return new ListItemFirstChargeSuccessDialogBinding((LinearLayout) rootView, logoIV, nameTV, timeTV);
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ListItemFirstChargeSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent adds the root to parent after inflation and requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.list_item_first_charge_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
