/*
 * Binds the layout_comment_phrases_fail layout, whose root is cast to ConstraintLayout, to four
 * required children: a Space, two AppCompatTextViews and a plain View. bind checks them in a fixed
 * order and names the first one missing. inflate creates the tree, may add it to a parent, then
 * calls bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LayoutCommentPhrasesFailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A Space is required by bind just like the visible views, so it cannot leave the layout
     * unless this class changes too.
     */
    public final Space spaceBottom8;
    public final AppCompatTextView tvFailMsg;
    public final AppCompatTextView tvFailTip;
    /**
     * Typed as plain View, so any view class under v_fail passes bind with no cast.
     */
    public final View vFail;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCommentPhrasesFailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LayoutCommentPhrasesFailBinding(ConstraintLayout rootView, Space spaceBottom8, AppCompatTextView tvFailMsg, AppCompatTextView tvFailTip, View vFail) {
        this.rootView = rootView;
        this.spaceBottom8 = spaceBottom8;
        this.tvFailMsg = tvFailMsg;
        this.tvFailTip = tvFailTip;
        this.vFail = vFail;
    }

    public static LayoutCommentPhrasesFailBinding bind(View rootView) {
        // Lookup order is space_bottom_8, tv_fail_msg, tv_fail_tip, v_fail; if tv_fail_tip and
        // v_fail are both missing, only tv_fail_tip is reported.
        int id = R.id.space_bottom_8;
        Space spaceBottom8 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_bottom_8);
        if (spaceBottom8 != null) {
            id = R.id.tv_fail_msg;
            AppCompatTextView tvFailMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_fail_msg);
            if (tvFailMsg != null) {
                id = R.id.tv_fail_tip;
                AppCompatTextView tvFailTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_fail_tip);
                if (tvFailTip != null) {
                    id = R.id.v_fail;
                    View vFail = ViewBindings.findChildViewById(rootView, R.id.v_fail);
                    if (vFail != null) {
                        return new LayoutCommentPhrasesFailBinding((ConstraintLayout) rootView, spaceBottom8, tvFailMsg, tvFailTip, vFail);
                    }
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static LayoutCommentPhrasesFailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true the inflater would return parent rather than the root; passing
        // false keeps bind working on the layout's own root.
        View root = inflater.inflate(R.layout.layout_comment_phrases_fail, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
