/*
 * Binds the contact_new_friend_activity layout: a LinearLayout root with a ListView, a
 * TitleBarLayout and a TextView, each found by id. The inflate overloads inflate the layout and
 * hand the root to bind. bind checks the three ids in order and returns a binding whose public
 * fields point at those views; otherwise it passes a message naming the first missing id to
 * ThrowHelperAdapter.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.ThrowHelperAdapter;

public final class ContactNewFriendActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView newFriendList;

    @NonNull
    public final TitleBarLayout newFriendTitlebar;

    @NonNull
    public final TextView notFoundTip;

    private ContactNewFriendActivityBinding(@NonNull LinearLayout rootView, @NonNull ListView newFriendList,
                                            @NonNull TitleBarLayout newFriendTitlebar, @NonNull TextView notFoundTip) {
        this.rootView = rootView;
        this.newFriendList = newFriendList;
        this.newFriendTitlebar = newFriendTitlebar;
        this.notFoundTip = notFoundTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactNewFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactNewFriendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_new_friend_activity, parent, false);
        // Throws NullPointerException if attachToParent is true while parent is null, since only
        // the caller's flag guards this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactNewFriendActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.new_friend_list;
            ListView newFriendList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (newFriendList == null) {
                break missingId;
            }

            id = R.id.new_friend_titlebar;
            TitleBarLayout newFriendTitlebar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (newFriendTitlebar == null) {
                break missingId;
            }

            // The not_found_tip id is also looked up by ContactListBinding; each binding searches
            // only beneath its own root, so the two never conflict.
            id = R.id.not_found_tip;
            TextView notFoundTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notFoundTip == null) {
                break missingId;
            }

            // The binding keeps the very rootView passed in, cast to LinearLayout, so getRoot
            // returns exactly the view given to bind.
            return new ContactNewFriendActivityBinding((LinearLayout) rootView, newFriendList, newFriendTitlebar,
                    notFoundTip);
        }
        // Here id holds whichever of the three lookups failed, and the name it resolves to goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
