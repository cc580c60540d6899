/*
 * Binds the dialog_chat_lock_confirm layout, exposing as final public fields its content
 * container, an image, cancel and confirm texts, and a title and a message text. Both inflate
 * overloads inflate the layout and hand the root to bind, which can also be used on a root
 * inflated elsewhere. bind looks up six children one after another, stops at the first missing one
 * and reports its resource name. A binding therefore never exists with some of its views absent.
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

public final class DialogChatLockConfirmBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView ivLockConfirmContent;
    /**
     * Private and reached through getRoot, whose ConstraintLayout return type narrows the View
     * declared by ViewBinding.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvConfirm;
    public final AppCompatTextView tvLockConfirmMsg;
    public final AppCompatTextView tvLockConfirmTitle;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent and nothing attached; the caller adds the returned root
     * where needed.
     */
    public static DialogChatLockConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogChatLockConfirmBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, AppCompatImageView ivLockConfirmContent, AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvLockConfirmMsg, AppCompatTextView tvLockConfirmTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivLockConfirmContent = ivLockConfirmContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvLockConfirmMsg = tvLockConfirmMsg;
        this.tvLockConfirmTitle = tvLockConfirmTitle;
    }

    public static DialogChatLockConfirmBinding bind(View rootView) {
        // Because of the nesting, a later ID is tried only if every earlier one was found. id is
        // updated before each lookup so that it names the failing view.
        int id = R.id.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout != null) {
            id = R.id.iv_lock_confirm_content;
            AppCompatImageView ivLockConfirmContent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lock_confirm_content);
            if (ivLockConfirmContent != null) {
                id = R.id.tv_cancel;
                // Example: if contentLayout and iv_lock_confirm_content resolve but tv_cancel does
                // not, control leaves the nest with id equal to R.id.tv_cancel, and the message
                // reports that name.
                AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                if (tvCancel != null) {
                    id = R.id.tv_confirm;
                    AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
                    if (tvConfirm != null) {
                        id = R.id.tv_lock_confirm_msg;
                        AppCompatTextView tvLockConfirmMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_lock_confirm_msg);
                        if (tvLockConfirmMsg != null) {
                            id = R.id.tv_lock_confirm_title;
                            AppCompatTextView tvLockConfirmTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_lock_confirm_title);
                            if (tvLockConfirmTitle != null) {
                                // The root is not among the looked-up children; it is cast
                                // directly and stored as rootView.
                                return new DialogChatLockConfirmBinding((ConstraintLayout) rootView, contentLayout, ivLockConfirmContent, tvCancel, tvConfirm, tvLockConfirmMsg, tvLockConfirmTitle);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the stored ID to its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static DialogChatLockConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of the flag, so bind receives the inflated root and not
        // parent.
        View root = inflater.inflate(R.layout.dialog_chat_lock_confirm, parent, false);
        // Attaching happens through addView after inflation; with attachToParent true, parent must
        // not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
