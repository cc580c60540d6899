/*
 * Holds typed references to the dialog_confirm layout: a ConstraintLayout root and four TextViews.
 * The TextViews are exposed as btnCancel, btnSure, tvContent and tvTitle for the ids btn_cancel,
 * btn_sure, tv_content and tv_title. The inflate overloads create the tree and delegate to bind,
 * which validates it and builds the binding through the private constructor.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
                                 @NonNull TextView btnSure, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the root is added with
        // parent.addView rather than by the inflater.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run btn_cancel, btn_sure, tv_content, tv_title, so a layout lacking both tv_content
     * and tv_title reports tv_content.
     */
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Updating id ahead of the lookup is what lets the code after the block name the
            // failing child.
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            TextView btnSure = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_sure);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogConfirmBinding((ConstraintLayout) rootView, btnCancel, btnSure, tvContent, tvTitle);
        }
        // With btn_sure absent the text reads "Missing required view with ID:
        // <package>:id/btn_sure", taken from getResourceName's package:type/entry form.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Java requires a return statement on this path; the compiler does not look into the
        // helper call.
        return null;
    }
}
