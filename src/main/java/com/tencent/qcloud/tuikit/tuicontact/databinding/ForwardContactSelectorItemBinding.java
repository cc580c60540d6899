/*
 * Binds the forward_contact_selector_item layout, a LinearLayout root with a single
 * RoundCornerImageView avatar. The inflate overloads inflate it and call bind, which either
 * returns a binding holding that avatar or reports its id as missing.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.ThrowHelperAdapter;

public final class ForwardContactSelectorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundCornerImageView ivAvatar;

    private ForwardContactSelectorItemBinding(@NonNull LinearLayout rootView,
                                              @NonNull RoundCornerImageView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForwardContactSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached item root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForwardContactSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching only after inflation means bind always receives the item root, never the
        // parent.
        View root = inflater.inflate(R.layout.forward_contact_selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForwardContactSelectorItemBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, leaving this block can only mean ivAvatar was not found, so id
        // always equals R.id.ivAvatar below.
        missingId: {
            id = R.id.ivAvatar;
            // The ivAvatar id also appears in the contact_selecable_adapter_item layout, where it
            // is bound as a ShadeImageView. Here the cast expects a RoundCornerImageView and
            // throws ClassCastException for any other class.
            RoundCornerImageView ivAvatar = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            return new ForwardContactSelectorItemBinding((LinearLayout) rootView, ivAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
