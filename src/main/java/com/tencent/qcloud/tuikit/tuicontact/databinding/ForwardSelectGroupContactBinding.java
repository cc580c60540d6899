/*
 * Binds the forward_select_group_contact layout, whose RelativeLayout root holds a TextView, a
 * RecyclerView, a nested RelativeLayout, a ContactListView, a TitleBarLayout and a
 * LineControllerView. Inflating through either overload ends in bind, which looks up the six
 * children by id in a fixed order and builds the binding only when each is found. Otherwise it
 * reports the first missing id through ThrowHelperAdapter.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

import unnamed.ThrowHelperAdapter;

public final class ForwardSelectGroupContactBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnMsgOk;

    @NonNull
    public final RecyclerView forwardContactSelectList;

    @NonNull
    public final RelativeLayout forwardContactSelectListLayout;

    /**
     * Same ContactListView class that ContactLayoutBinding exposes, but found here under a
     * different id, group_create_member_list.
     */
    @NonNull
    public final ContactListView groupCreateMemberList;

    @NonNull
    public final TitleBarLayout groupCreateTitleBar;

    @NonNull
    public final LineControllerView groupTypeJoin;

    private ForwardSelectGroupContactBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnMsgOk,
                                             @NonNull RecyclerView forwardContactSelectList,
                                             @NonNull RelativeLayout forwardContactSelectListLayout,
                                             @NonNull ContactListView groupCreateMemberList,
                                             @NonNull TitleBarLayout groupCreateTitleBar,
                                             @NonNull LineControllerView groupTypeJoin) {
        this.rootView = rootView;
        this.btnMsgOk = btnMsgOk;
        this.forwardContactSelectList = forwardContactSelectList;
        this.forwardContactSelectListLayout = forwardContactSelectListLayout;
        this.groupCreateMemberList = groupCreateMemberList;
        this.groupCreateTitleBar = groupCreateTitleBar;
        this.groupTypeJoin = groupTypeJoin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForwardSelectGroupContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForwardSelectGroupContactBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the item's own root; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.forward_select_group_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForwardSelectGroupContactBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, and id then names that view. For example, with
        // group_create_title_bar missing, four views have been found, id equals
        // R.id.group_create_title_bar, and group_type_join is skipped.
        missingId: {
            id = R.id.btn_msg_ok;
            TextView btnMsgOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnMsgOk == null) {
                break missingId;
            }

            id = R.id.forward_contact_select_list;
            RecyclerView forwardContactSelectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (forwardContactSelectList == null) {
                break missingId;
            }

            id = R.id.forward_contact_select_list_layout;
            // This RelativeLayout child is a separate view from the RelativeLayout root; the root
            // itself is never looked up by id.
            RelativeLayout forwardContactSelectListLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (forwardContactSelectListLayout == null) {
                break missingId;
            }

            id = R.id.group_create_member_list;
            ContactListView groupCreateMemberList = (ContactListView) ViewBindings.findChildViewById(rootView, id);
            if (groupCreateMemberList == null) {
                break missingId;
            }

            id = R.id.group_create_title_bar;
            TitleBarLayout groupCreateTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupCreateTitleBar == null) {
                break missingId;
            }

            id = R.id.group_type_join;
            LineControllerView groupTypeJoin = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (groupTypeJoin == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout root; any other root class throws
            // ClassCastException here.
            return new ForwardSelectGroupContactBinding((RelativeLayout) rootView, btnMsgOk, forwardContactSelectList,
                    forwardContactSelectListLayout, groupCreateMemberList, groupCreateTitleBar, groupTypeJoin);
        }
        // getResourceName resolves id without trouble because id is only ever set from the R.id
        // constants above.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
