/*
 * Binds the group_manager_pop_menu layout, whose root is a CardView holding one required TextView.
 * inflate creates the tree and delegates to bind. bind looks up pop_text and reports it by
 * resource name if it is absent. Otherwise bind wraps the CardView and the TextView in a new
 * binding.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class GroupManagerPopMenuBinding implements ViewBinding {
    /**
     * getRoot returns this field typed as CardView, so callers can use card-specific methods
     * without casting.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView popText;

    private GroupManagerPopMenuBinding(@NonNull CardView rootView, @NonNull TextView popText) {
        this.rootView = rootView;
        this.popText = popText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupManagerPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupManagerPopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is false here so that inflate returns the new CardView rather than
        // parent. The root is added to parent afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.group_manager_pop_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupManagerPopMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pop_text;
            TextView popText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popText == null) {
                break missingId;
            }

            // rootView must itself be a CardView; any other root type throws ClassCastException at
            // this cast.
            return new GroupManagerPopMenuBinding((CardView) rootView, popText);
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
