/*
 * Binds the list_item_user_greet_config layout, a LinearLayout holding a text view and an arrow
 * image view. inflate builds the tree and delegates to bind. bind requires both children and casts
 * the root to LinearLayout.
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

public final class ListItemUserGreetConfigBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView nameTV;
    public final ImageView rightArrowIV;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListItemUserGreetConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ListItemUserGreetConfigBinding(LinearLayout rootView, TextView nameTV, ImageView rightArrowIV) {
        this.rootView = rootView;
        this.nameTV = nameTV;
        this.rightArrowIV = rightArrowIV;
    }

    /**
     * nameTV is sought first, then rightArrowIV. id follows the lookups, so a layout missing both
     * reports only R.id.nameTV.
     */
    public static ListItemUserGreetConfigBinding bind(View rootView) {
        int id = R.id.nameTV;
        TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
        if (nameTV != null) {
            id = R.id.rightArrowIV;
            ImageView rightArrowIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightArrowIV);
            if (rightArrowIV != null) {
                return new ListItemUserGreetConfigBinding((LinearLayout) rootView, nameTV, rightArrowIV);
            }
        }
        // Only reached after a failed lookup; the message carries the resource name of the id that
        // was not found.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ListItemUserGreetConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.list_item_user_greet_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
