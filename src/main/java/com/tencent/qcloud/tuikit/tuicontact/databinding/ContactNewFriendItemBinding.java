/*
 * Binds one row of the contact_new_friend_item layout: a LinearLayout holding a ShadeImageView
 * avatar and five TextViews, namely agree, description, name, reject and result_tv. Each inflate
 * overload inflates the row and calls bind, which resolves the six ids in a fixed order and
 * constructs the binding only when none is missing. Because the constructor is private, inflate
 * and bind are the only ways to get an instance.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.ThrowHelperAdapter;

public final class ContactNewFriendItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final ShadeImageView avatar;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView reject;

    @NonNull
    public final TextView resultTv;

    private ContactNewFriendItemBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
                                        @NonNull ShadeImageView avatar, @NonNull TextView description,
                                        @NonNull TextView name, @NonNull TextView reject, @NonNull TextView resultTv) {
        this.rootView = rootView;
        this.agree = agree;
        this.avatar = avatar;
        this.description = description;
        this.name = name;
        this.reject = reject;
        this.resultTv = resultTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactNewFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is returned with no parent and no layout params taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactNewFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout params suited to that
        // parent; attachment, if asked for, follows as a separate addView.
        View root = inflater.inflate(R.layout.contact_new_friend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactNewFriendItemBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any step breaks out with id naming that view. For example, when reject
        // is absent, agree, avatar, description and name have already been found, id equals
        // R.id.reject, and result_tv is never looked up.
        missingId: {
            id = R.id.agree;
            TextView agree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.avatar;
            // The cast to ShadeImageView throws ClassCastException if the view with this id is of
            // a different class.
            ShadeImageView avatar = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.reject;
            TextView reject = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reject == null) {
                break missingId;
            }

            id = R.id.result_tv;
            TextView resultTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resultTv == null) {
                break missingId;
            }

            // Argument order must match the private constructor's parameter order, which mixes
            // five TextViews; swapping two of them would still compile and wire the wrong views to
            // the fields.
            return new ContactNewFriendItemBinding((LinearLayout) rootView, agree, avatar, description, name, reject,
                    resultTv);
        }
        // getResourceName gives the entry name for the failed id, so the message identifies the
        // view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
