/*
 * Binds the image view and text view of the item_report_reason layout to fields, which bind checks
 * in that order. Both inflate methods inflate without attaching, optionally add the root to the
 * parent, then hand it to bind.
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

public final class ItemReportReasonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivReason;
    public final AppCompatTextView tvReason;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is not attached.
     */
    public static ItemReportReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemReportReasonBinding(ConstraintLayout rootView, AppCompatImageView ivReason, AppCompatTextView tvReason) {
        this.rootView = rootView;
        this.ivReason = ivReason;
        this.tvReason = tvReason;
    }

    public static ItemReportReasonBinding bind(View rootView) {
        // id tracks the view being looked up; if iv_reason is missing, the message names iv_reason
        // and tv_reason is not looked up.
        int id = R.id.iv_reason;
        AppCompatImageView ivReason = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_reason);
        if (ivReason != null) {
            id = R.id.tv_reason;
            AppCompatTextView tvReason = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_reason);
            if (tvReason != null) {
                // The root must be a ConstraintLayout or this cast fails.
                return new ItemReportReasonBinding((ConstraintLayout) rootView, ivReason, tvReason);
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static ItemReportReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_report_reason, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
