/*
 * Binds layout_task_center_tab_select_right, whose ids match the left-selected variant: a
 * background image, two tab labels and one click view per side. inflate builds the tree and
 * delegates to bind, which checks each id in order and creates the holder only if all five
 * children exist. The root is cast to ConstraintLayout and kept both privately and as clRoot. The
 * first missing view is named through ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LayoutTaskCenterTabSelectRightBinding implements ViewBinding {
    /**
     * Private reference returned by getRoot; the same object as clRoot.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivTopBg;
    public final AppCompatTextView tvTabLeft;
    public final AppCompatTextView tvTabRight;
    /**
     * Plain View fields, so their concrete class is never checked.
     */
    public final View vLeftClick;
    public final View vRightClick;

    private LayoutTaskCenterTabSelectRightBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
                                                  AppCompatImageView ivTopBg, AppCompatTextView tvTabLeft,
                                                  AppCompatTextView tvTabRight, View vLeftClick, View vRightClick) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivTopBg = ivTopBg;
        this.tvTabLeft = tvTabLeft;
        this.tvTabRight = tvTabRight;
        this.vLeftClick = vLeftClick;
        this.vRightClick = vRightClick;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so nothing is attached and no container layout params apply.
     */
    public static LayoutTaskCenterTabSelectRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTaskCenterTabSelectRightBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                boolean attachToParent) {
        // The parent only shapes layout params here; the view is attached by addView only when
        // attachToParent is true, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_task_center_tab_select_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTaskCenterTabSelectRightBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out with id still naming it, skipping construction.
        missingId:
        {
            // Casting first means a root that is not a ConstraintLayout fails before any search.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            id = R.id.iv_top_bg;
            // Looks below the root only; a view of another class under this id throws
            // ClassCastException at the cast.
            AppCompatImageView ivTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }
            id = R.id.tv_tab_left;
            AppCompatTextView tvTabLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabLeft == null) {
                break missingId;
            }
            id = R.id.tv_tab_right;
            AppCompatTextView tvTabRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabRight == null) {
                break missingId;
            }
            id = R.id.v_left_click;
            View vLeftClick = ViewBindings.findChildViewById(rootView, id);
            if (vLeftClick == null) {
                break missingId;
            }
            id = R.id.v_right_click;
            View vRightClick = ViewBindings.findChildViewById(rootView, id);
            if (vRightClick == null) {
                break missingId;
            }

            return new LayoutTaskCenterTabSelectRightBinding((ConstraintLayout) rootView, clRoot, ivTopBg,
                    tvTabLeft, tvTabRight, vLeftClick, vRightClick);
        }
        // Only a break reaches this point; the resource name has the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns, in which case the caller gets null.
        return null;
    }
}
