/*
 * Gives typed access to the views of the dialog_main_send_hi_fail layout. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each required child by id in a fixed
 * order and builds the only instance through the private constructor. Every field is final and set
 * once there, so callers read the views after inflate or bind returns.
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

public final class DialogMainSendHiFailBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout; getRoot hands it out as the
     * dialog's content view.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clContent;

    public final AppCompatImageView ivCloseFail;

    public final AppCompatImageView ivFailIcon;

    /**
     * This is the same object as rootView, because bind passes its single cast root into both
     * constructor slots.
     */
    public final ConstraintLayout root;

    public final AppCompatTextView tvCancel;

    public final AppCompatTextView tvConfirm;

    public final AppCompatTextView tvFailMsg;

    public final AppCompatTextView tvFailTitle;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogMainSendHiFailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root gets no LayoutParams from a container and
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    private DialogMainSendHiFailBinding(ConstraintLayout rootView, ConstraintLayout clContent,
        AppCompatImageView ivCloseFail, AppCompatImageView ivFailIcon, ConstraintLayout root,
        AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvFailMsg,
        AppCompatTextView tvFailTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivCloseFail = ivCloseFail;
        this.ivFailIcon = ivFailIcon;
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvFailMsg = tvFailMsg;
        this.tvFailTitle = tvFailTitle;
    }

    public static DialogMainSendHiFailBinding bind(View rootView) {
        // id is updated before each lookup, so when one lookup returns null and the nested checks
        // fall through, the message below names that view. For example, if cl_content is found but
        // iv_close_fail is not, id holds R.id.iv_close_fail at the end.
        int id = R.id.cl_content;
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
        if (clContent != null) {
            id = R.id.iv_close_fail;
            AppCompatImageView ivCloseFail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close_fail);
            if (ivCloseFail != null) {
                id = R.id.iv_fail_icon;
                AppCompatImageView ivFailIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_fail_icon);
                if (ivFailIcon != null) {
                    // The root must be a ConstraintLayout. Any other root type throws
                    // ClassCastException here, before tv_cancel and the later views are looked up.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.tv_cancel;
                    AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                    if (tvCancel != null) {
                        id = R.id.tv_confirm;
                        AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
                        if (tvConfirm != null) {
                            id = R.id.tv_fail_msg;
                            AppCompatTextView tvFailMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_fail_msg);
                            if (tvFailMsg != null) {
                                id = R.id.tv_fail_title;
                                AppCompatTextView tvFailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_fail_title);
                                if (tvFailTitle != null) {
                                    return new DialogMainSendHiFailBinding(root, clContent, ivCloseFail, ivFailIcon, root, tvCancel, tvConfirm, tvFailMsg, tvFailTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the remembered int id
        // into a readable resource name for the message.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static DialogMainSendHiFailBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
        // while still returning the layout's own root, which bind needs. Attaching is then done by
        // hand, so a true attachToParent needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_main_send_hi_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
