/*
 * Binds the item_user_tab layout: a tab label and two plain views inside a ConstraintLayout root.
 * inflate builds the tree, optionally attaches it, and passes the root to bind. bind looks up the
 * three children in order and builds the binding only if all are found.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemUserTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvTab;
    /**
     * Typed as a plain View, so bind does no cast for it and any view class with this id is
     * accepted.
     */
    @NonNull
    public final View vSelectTab;
    /**
     * Also a plain View with no cast. It is a separate lookup and object from vSelectTab.
     */
    @NonNull
    public final View vTabClick;

    private ItemUserTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTab, @NonNull View vSelectTab, @NonNull View vTabClick) {
        this.rootView = rootView;
        this.tvTab = tvTab;
        this.vSelectTab = vSelectTab;
        this.vTabClick = vTabClick;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserTabBinding bind(@NonNull View rootView) {
        // id tracks the current lookup id for the error message. Lookups stop at the first null.
        int id = R.id.tv_tab;
        AppCompatTextView tvTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tab);
        if (tvTab != null) {
            id = R.id.v_select_tab;
            // No cast, because the field type is View, which is also what findChildViewById
            // returns.
            View vSelectTab = ViewBindings.findChildViewById(rootView, R.id.v_select_tab);
            if (vSelectTab != null) {
                id = R.id.v_tab_click;
                View vTabClick = ViewBindings.findChildViewById(rootView, R.id.v_tab_click);
                if (vTabClick != null) {
                    // Constructor arguments follow field order. The root cast happens only after
                    // all three lookups passed.
                    return new ItemUserTabBinding((ConstraintLayout) rootView, tvTab, vSelectTab, vTabClick);
                }
            }
        }
        // Example: if v_tab_click is missing, tv_tab and v_select_tab were found, id is
        // R.id.v_tab_click, and the message names it.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
