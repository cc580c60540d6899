/*
 * Binds the comm_tab_strip_item layout to its indicator image and name text. Its ConstraintLayout
 * root is also exposed as the tabMain field. bind looks up the two child ids and reports the first
 * one missing by resource name; otherwise it returns a holder in which rootView and tabMain are
 * the same view.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class CommTabStripItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTabIndicator;

    /**
     * The same object as rootView; bind sets it from the root rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout tabMain;

    @NonNull
    public final TextView tvTabName;

    private CommTabStripItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTabIndicator,
            @NonNull ConstraintLayout tabMain,
            @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.ivTabIndicator = ivTabIndicator;
        this.tabMain = tabMain;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached, with no layout params from a parent.
     */
    @NonNull
    public static CommTabStripItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, because the attach branch calls
     * parent.addView.
     */
    @NonNull
    public static CommTabStripItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.comm_tab_strip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommTabStripItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_tab_indicator;
            ImageView ivTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivTabIndicator == null) {
                break missingId;
            }

            // findChildViewById searches only descendants and could not return the root, so
            // tabMain is taken by casting the root itself; this step cannot reach the missing-id
            // path.
            ConstraintLayout tabMain = (ConstraintLayout) rootView;
            id = R.id.tv_tab_name;
            TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            return new CommTabStripItemBinding((ConstraintLayout) rootView, ivTabIndicator, tabMain, tvTabName);
        }
        // Only iv_tab_indicator or tv_tab_name can be named here, because the root cast never
        // breaks out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Runs only if the helper call above returns normally.
        return null;
    }
}
