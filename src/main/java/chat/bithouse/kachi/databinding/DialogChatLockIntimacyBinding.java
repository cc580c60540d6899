/*
 * Binds the dialog_chat_lock_intimacy layout, with typed fields for a content layout, a
 * RecyclerView, a Space, title and submit texts and a mask view. The container field and the
 * private rootView are the same object, the layout's root, because bind takes it from the root
 * instead of looking it up. Both inflate methods end in bind, which resolves the other six
 * children in order and reports the first missing ID.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogChatLockIntimacyBinding implements ViewBinding {
    public final ConstraintLayout clLockIntimacyContent;
    /**
     * Same reference as rootView: bind assigns the cast root to both, and no child lookup is made
     * for it.
     */
    public final ConstraintLayout container;
    private final ConstraintLayout rootView;
    public final RecyclerView rvLockIntimacy;
    public final Space spaceLockIntimacy;
    public final AppCompatTextView tvLockIntimacyTitle;
    public final AppCompatTextView tvSubmit;
    /**
     * Declared as plain View, so bind needs no cast and accepts any view type with ID v_mask.
     */
    public final View vMask;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout parameters are not
     * resolved against a container.
     */
    public static DialogChatLockIntimacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogChatLockIntimacyBinding(ConstraintLayout rootView, ConstraintLayout clLockIntimacyContent, ConstraintLayout container, RecyclerView rvLockIntimacy, Space spaceLockIntimacy, AppCompatTextView tvLockIntimacyTitle, AppCompatTextView tvSubmit, View vMask) {
        this.rootView = rootView;
        this.clLockIntimacyContent = clLockIntimacyContent;
        this.container = container;
        this.rvLockIntimacy = rvLockIntimacy;
        this.spaceLockIntimacy = spaceLockIntimacy;
        this.tvLockIntimacyTitle = tvLockIntimacyTitle;
        this.tvSubmit = tvSubmit;
        this.vMask = vMask;
    }

    public static DialogChatLockIntimacyBinding bind(View rootView) {
        int id = R.id.cl_lock_intimacy_content;
        ConstraintLayout clLockIntimacyContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_lock_intimacy_content);
        if (clLockIntimacyContent != null) {
            // The root is cast once here and reused for both rootView and container.
            // findChildViewById searches only descendants, so the root's own ID could not be found
            // that way.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // Since container is never looked up, id goes straight from cl_lock_intimacy_content
            // to rv_lock_intimacy, and a missing RecyclerView is reported under rv_lock_intimacy.
            id = R.id.rv_lock_intimacy;
            RecyclerView rvLockIntimacy = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_lock_intimacy);
            if (rvLockIntimacy != null) {
                id = R.id.space_lock_intimacy;
                Space spaceLockIntimacy = (Space) ViewBindings.findChildViewById(rootView, R.id.space_lock_intimacy);
                if (spaceLockIntimacy != null) {
                    id = R.id.tv_lock_intimacy_title;
                    AppCompatTextView tvLockIntimacyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_lock_intimacy_title);
                    if (tvLockIntimacyTitle != null) {
                        id = R.id.tv_submit;
                        AppCompatTextView tvSubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_submit);
                        if (tvSubmit != null) {
                            id = R.id.v_mask;
                            // No cast is applied, so only absence, not the view's type, can make
                            // this step fail.
                            View vMask = ViewBindings.findChildViewById(rootView, R.id.v_mask);
                            if (vMask != null) {
                                // container is passed twice, first as rootView and again as the
                                // container field.
                                return new DialogChatLockIntimacyBinding(container, clLockIntimacyContent, container, rvLockIntimacy, spaceLockIntimacy, tvLockIntimacyTitle, tvSubmit, vMask);
                            }
                        }
                    }
                }
            }
        }
        // Converts the first ID that failed into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static DialogChatLockIntimacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root rather than parent, while
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_chat_lock_intimacy, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
