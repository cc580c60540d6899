/*
 * Holds typed references to the five child views of the contact_list layout, whose root is a
 * FrameLayout: an IndexBar, a ProgressBar, a RecyclerView and two TextViews. Inflation through
 * either inflate overload ends in bind, which looks up each child by id in a fixed order and
 * builds the binding only when every lookup succeeds. Callers then reach the views through the
 * public final fields and the root through getRoot.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget.IndexBar;

import unnamed.ThrowHelperAdapter;

public final class ContactListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IndexBar contactIndexBar;

    @NonNull
    public final ProgressBar contactLoadingBar;

    @NonNull
    public final RecyclerView contactMemberList;

    @NonNull
    public final TextView contactTvSideBarHint;

    @NonNull
    public final TextView notFoundTip;

    private ContactListBinding(@NonNull FrameLayout rootView, @NonNull IndexBar contactIndexBar,
                               @NonNull ProgressBar contactLoadingBar, @NonNull RecyclerView contactMemberList,
                               @NonNull TextView contactTvSideBarHint, @NonNull TextView notFoundTip) {
        this.rootView = rootView;
        this.contactIndexBar = contactIndexBar;
        this.contactLoadingBar = contactLoadingBar;
        this.contactMemberList = contactMemberList;
        this.contactTvSideBarHint = contactTvSideBarHint;
        this.notFoundTip = notFoundTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false, so no addView is
        // attempted.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Attaching is done by hand after inflation, so bind always sees the inflated root itself
        // and never the parent that the inflater returns when it attaches.
        View root = inflater.inflate(R.layout.contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block and skips the lookups after it, so only the
        // first absent view is reported. For example, if contact_loading_bar is absent, id still
        // holds R.id.contact_loading_bar when control leaves the block, and contact_member_list is
        // never searched.
        missingId: {
            id = R.id.contact_indexBar;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself. The cast throws ClassCastException if a view with this id has another type.
            IndexBar contactIndexBar = (IndexBar) ViewBindings.findChildViewById(rootView, id);
            if (contactIndexBar == null) {
                break missingId;
            }

            id = R.id.contact_loading_bar;
            ProgressBar contactLoadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (contactLoadingBar == null) {
                break missingId;
            }

            id = R.id.contact_member_list;
            RecyclerView contactMemberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (contactMemberList == null) {
                break missingId;
            }

            id = R.id.contact_tvSideBarHint;
            TextView contactTvSideBarHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactTvSideBarHint == null) {
                break missingId;
            }

            id = R.id.not_found_tip;
            TextView notFoundTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notFoundTip == null) {
                break missingId;
            }

            // Reached only after all five views were found; the root cast requires the layout's
            // root to be a FrameLayout.
            return new ContactListBinding((FrameLayout) rootView, contactIndexBar, contactLoadingBar, contactMemberList,
                    contactTvSideBarHint, notFoundTip);
        }
        // The String local reuses the label's name, which Java allows because labels and variables
        // live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
