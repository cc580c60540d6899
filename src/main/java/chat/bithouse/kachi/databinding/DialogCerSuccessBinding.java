/*
 * Gives typed access to the four child views of the dialog_cer_success layout: a close image, a
 * main image, a Space and a GradientTextView message. Instances come from inflate, which always
 * passes the new root to bind, or from bind on a root inflated elsewhere. bind resolves the
 * children in a fixed order and builds the binding only if none is missing.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class DialogCerSuccessBinding implements ViewBinding {
    public final AppCompatImageView ivSuccessClose;
    public final AppCompatImageView ivSuccessImage;
    private final ConstraintLayout rootView;
    /**
     * Typed as Space, so the cast in bind requires the layout to declare a Space for space_end.
     */
    public final Space spaceEnd;
    public final GradientTextView tvSuccessMsg;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogCerSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogCerSuccessBinding(ConstraintLayout rootView, AppCompatImageView ivSuccessClose, AppCompatImageView ivSuccessImage, Space spaceEnd, GradientTextView tvSuccessMsg) {
        this.rootView = rootView;
        this.ivSuccessClose = ivSuccessClose;
        this.ivSuccessImage = ivSuccessImage;
        this.spaceEnd = spaceEnd;
        this.tvSuccessMsg = tvSuccessMsg;
    }

    public static DialogCerSuccessBinding bind(View rootView) {
        // id tracks the lookup in progress. If iv_success_close and iv_success_image are found but
        // space_end is not, the message names space_end.
        int id = R.id.iv_success_close;
        AppCompatImageView ivSuccessClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_success_close);
        if (ivSuccessClose != null) {
            id = R.id.iv_success_image;
            AppCompatImageView ivSuccessImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_success_image);
            if (ivSuccessImage != null) {
                id = R.id.space_end;
                Space spaceEnd = (Space) ViewBindings.findChildViewById(rootView, R.id.space_end);
                if (spaceEnd != null) {
                    id = R.id.tv_success_msg;
                    // GradientTextView is an app class, so the element with this ID must be that
                    // class or a subclass for the cast to succeed.
                    GradientTextView tvSuccessMsg = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.tv_success_msg);
                    if (tvSuccessMsg != null) {
                        return new DialogCerSuccessBinding((ConstraintLayout) rootView, ivSuccessClose, ivSuccessImage, spaceEnd, tvSuccessMsg);
                    }
                }
            }
        }
        // Builds the error text from the resource name of the first ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static DialogCerSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout parameters from
        // the parent while still returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.dialog_cer_success, parent, false);
        // Attaching is done here by addView; parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
