/*
 * Binds the layout_dynamic_comment_input layout. An AppCompatEditText, two ImageViews, a plain
 * View and a nested ConstraintLayout are looked up as children, while layoutBackground is obtained
 * by casting the root. inflate creates the tree, may attach it to a parent, then calls bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LayoutDynamicCommentInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed AppCompatEditText, so the view under contentET must be that class or a subclass for
     * the cast in bind to succeed.
     */
    public final AppCompatEditText contentET;
    public final ImageView emojiIV;
    public final View etMask;
    /**
     * A ConstraintLayout found among the children, separate from the root ConstraintLayout.
     */
    public final ConstraintLayout keyBoardView;
    public final ConstraintLayout layoutBackground;
    public final ImageView sendIV;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDynamicCommentInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LayoutDynamicCommentInputBinding(ConstraintLayout rootView, AppCompatEditText contentET, ImageView emojiIV, View etMask, ConstraintLayout keyBoardView, ConstraintLayout layoutBackground, ImageView sendIV) {
        this.rootView = rootView;
        this.contentET = contentET;
        this.emojiIV = emojiIV;
        this.etMask = etMask;
        this.keyBoardView = keyBoardView;
        this.layoutBackground = layoutBackground;
        this.sendIV = sendIV;
    }

    public static LayoutDynamicCommentInputBinding bind(View rootView) {
        // Lookup order is contentET, emojiIV, etMask, keyBoardView, sendIV; layoutBackground comes
        // between keyBoardView and sendIV but needs no lookup.
        int id = R.id.contentET;
        AppCompatEditText contentET = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.contentET);
        if (contentET != null) {
            id = R.id.emojiIV;
            ImageView emojiIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.emojiIV);
            if (emojiIV != null) {
                id = R.id.etMask;
                View etMask = ViewBindings.findChildViewById(rootView, R.id.etMask);
                if (etMask != null) {
                    id = R.id.keyBoardView;
                    ConstraintLayout keyBoardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.keyBoardView);
                    if (keyBoardView != null) {
                        // Taken from rootView by cast, because findChildViewById searches only
                        // below the root and would not return it. A root of another type throws
                        // ClassCastException here, after four successful lookups.
                        ConstraintLayout layoutBackground = (ConstraintLayout) rootView;
                        // id jumps from keyBoardView to sendIV because the cast above never yields
                        // null and so never needs reporting.
                        id = R.id.sendIV;
                        ImageView sendIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sendIV);
                        if (sendIV != null) {
                            // layoutBackground is passed twice, as rootView and as
                            // layoutBackground. getRoot() and layoutBackground therefore return
                            // the same object, and a change made through one shows on the other.
                            return new LayoutDynamicCommentInputBinding(layoutBackground, contentET, emojiIV, etMask, keyBoardView, layoutBackground, sendIV);
                        }
                    }
                }
            }
        }
        // Reports the id assigned last, so layoutBackground is never the one named.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static LayoutDynamicCommentInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind then casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_dynamic_comment_input, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
