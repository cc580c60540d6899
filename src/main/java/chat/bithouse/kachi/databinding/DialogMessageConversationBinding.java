/*
 * Binds the dialog_message_conversation layout, whose LinearLayout root holds three text views.
 * inflate builds the view tree and calls bind. bind returns an instance only when all three ids
 * resolve, looking them up in the order cancelTV, deleteTV, topTV.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogMessageConversationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView cancelTV;

    public final TextView deleteTV;

    public final TextView topTV;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogMessageConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogMessageConversationBinding(LinearLayout rootView, TextView cancelTV,
        TextView deleteTV, TextView topTV) {
        this.rootView = rootView;
        this.cancelTV = cancelTV;
        this.deleteTV = deleteTV;
        this.topTV = topTV;
    }

    public static DialogMessageConversationBinding bind(View rootView) {
        // id tracks the lookup in progress, so if deleteTV is absent, the failure message names
        // R.id.deleteTV and not the earlier cancelTV.
        int id = R.id.cancelTV;
        TextView cancelTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancelTV);
        if (cancelTV != null) {
            id = R.id.deleteTV;
            TextView deleteTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.deleteTV);
            if (deleteTV != null) {
                id = R.id.topTV;
                TextView topTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.topTV);
                if (topTV != null) {
                    // The root is cast only after all three children are found; a root that is not
                    // a LinearLayout throws ClassCastException here.
                    return new DialogMessageConversationBinding((LinearLayout) rootView, cancelTV, deleteTV, topTV);
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static DialogMessageConversationBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The layout's root is returned rather than parent, so bind always gets this layout's own
        // tree. parent only supplies LayoutParams, and may be null when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_message_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
