/*
 * Binds the list_item_first_svip_dialog layout, a LinearLayout root with two image views and a
 * text view, to final fields. inflate creates the tree, optionally adds it to the given parent,
 * then calls bind. bind checks avatarIV, logoIV and nameTV in that order and refuses to build a
 * binding if any is absent.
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

public final class ListItemFirstSvipDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView avatarIV;
    public final ImageView logoIV;
    public final TextView nameTV;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListItemFirstSvipDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ListItemFirstSvipDialogBinding(LinearLayout rootView, ImageView avatarIV, ImageView logoIV, TextView nameTV) {
        this.rootView = rootView;
        this.avatarIV = avatarIV;
        this.logoIV = logoIV;
        this.nameTV = nameTV;
    }

    /**
     * Lookup order matters only for the failure message: id tracks the child being sought, so if
     * avatarIV is present but logoIV is missing, R.id.logoIV is reported even when nameTV is
     * missing too.
     */
    public static ListItemFirstSvipDialogBinding bind(View rootView) {
        int id = R.id.avatarIV;
        ImageView avatarIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIV);
        if (avatarIV != null) {
            id = R.id.logoIV;
            ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
            if (logoIV != null) {
                id = R.id.nameTV;
                TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
                if (nameTV != null) {
                    return new ListItemFirstSvipDialogBinding((LinearLayout) rootView, avatarIV, logoIV, nameTV);
                }
            }
        }
        // The resource name of the first missing id is resolved through rootView's resources and
        // passed to ThrowHelperAdapter; null is returned only if that call returns.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ListItemFirstSvipDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root itself, not the parent.
        View root = inflater.inflate(R.layout.list_item_first_svip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
