/*
 * Binds the layout_certification_center_content layout. inflate builds the view tree, and bind
 * finds its four children, a Barrier and three AppCompatTextViews, returning a binding only when
 * all four are present. When several are missing, only the first in lookup order is named in the
 * message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LayoutCertificationCenterContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The Barrier is required by bind like any visible view, so removing it from the layout makes
     * bind fail at its very first lookup.
     */
    public final Barrier barrierBottomBt;
    public final AppCompatTextView tvBt;
    /**
     * tv_fail_msg is also used by the comment-phrases fail layout; each binding searches only its
     * own tree, so the two never cross.
     */
    public final AppCompatTextView tvFailMsg;
    public final AppCompatTextView tvSuccessMsg;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCertificationCenterContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LayoutCertificationCenterContentBinding(ConstraintLayout rootView, Barrier barrierBottomBt, AppCompatTextView tvBt, AppCompatTextView tvFailMsg, AppCompatTextView tvSuccessMsg) {
        this.rootView = rootView;
        this.barrierBottomBt = barrierBottomBt;
        this.tvBt = tvBt;
        this.tvFailMsg = tvFailMsg;
        this.tvSuccessMsg = tvSuccessMsg;
    }

    public static LayoutCertificationCenterContentBinding bind(View rootView) {
        // Starting with the barrier means a root that is not a ViewGroup, where every lookup
        // returns null, is reported as barrier_bottom_bt.
        int id = R.id.barrier_bottom_bt;
        Barrier barrierBottomBt = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_bottom_bt);
        if (barrierBottomBt != null) {
            id = R.id.tv_bt;
            AppCompatTextView tvBt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_bt);
            if (tvBt != null) {
                id = R.id.tv_fail_msg;
                AppCompatTextView tvFailMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_fail_msg);
                if (tvFailMsg != null) {
                    id = R.id.tv_success_msg;
                    AppCompatTextView tvSuccessMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_success_msg);
                    if (tvSuccessMsg != null) {
                        // The cast of the root to ConstraintLayout comes last, after every child
                        // was found.
                        return new LayoutCertificationCenterContentBinding((ConstraintLayout) rootView, barrierBottomBt, tvBt, tvFailMsg, tvSuccessMsg);
                    }
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static LayoutCertificationCenterContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root, the view bind expects.
        View root = inflater.inflate(R.layout.layout_certification_center_content, parent, false);
        // Requires a non-null parent; the one-argument inflate passes false with null, so it
        // returns a detached root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
