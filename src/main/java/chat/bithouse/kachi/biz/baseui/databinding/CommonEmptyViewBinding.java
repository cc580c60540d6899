/*
 * Binds the common_empty_view layout, rooted in a NestedScrollView, to five required children: a
 * LinearLayout, a RelativeLayout, an ImageView and two TextViews. Callers either inflate through
 * one of the two overloads or bind an existing view. bind resolves the ids in declaration order
 * and returns a holder only when all five are present; otherwise it reports the first absent id.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class CommonEmptyViewBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so bind requires the layout root to be of that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout commonEmptyNormalLayout;

    @NonNull
    public final RelativeLayout emptyContainer;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView jumpBtn;

    private CommonEmptyViewBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout commonEmptyNormalLayout,
            @NonNull RelativeLayout emptyContainer,
            @NonNull ImageView emptyIv,
            @NonNull TextView emptyText,
            @NonNull TextView jumpBtn) {
        this.rootView = rootView;
        this.commonEmptyNormalLayout = commonEmptyNormalLayout;
        this.emptyContainer = emptyContainer;
        this.emptyIv = emptyIv;
        this.emptyText = emptyText;
        this.jumpBtn = jumpBtn;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is created detached.
     */
    @NonNull
    public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params; attaching happens in the branch
     * below and needs a non-null parent.
     */
    @NonNull
    public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order common_empty_normal_layout, empty_container, empty_iv, empty_text,
     * jump_btn; the first null ends the block with id still set to that view's id.
     */
    @NonNull
    public static CommonEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.common_empty_normal_layout;
            // If a view is found under this id but belongs to another class, the assignment fails
            // with ClassCastException instead of breaking out.
            LinearLayout commonEmptyNormalLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonEmptyNormalLayout == null) {
                break missingId;
            }

            id = R.id.empty_container;
            RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.empty_iv;
            ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.jump_btn;
            TextView jumpBtn = ViewBindings.findChildViewById(rootView, id);
            if (jumpBtn == null) {
                break missingId;
            }

            // The NestedScrollView cast happens only after all children are found, so a missing
            // child is reported before a wrong root type would surface.
            return new CommonEmptyViewBinding((NestedScrollView) rootView, commonEmptyNormalLayout, emptyContainer,
                    emptyIv, emptyText, jumpBtn);
        }
        // Example: when only jump_btn is missing, the first four lookups pass, and the message
        // ends with package:id/jump_btn.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Runs only if the helper call above returns normally.
        return null;
    }
}
