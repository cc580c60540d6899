/*
 * Binds the group_member_layout screen: a LinearLayout root holding a TitleBarLayout, two
 * RecyclerViews, a CardView and a TextView. inflate creates the tree and hands the root to bind.
 * bind resolves the five IDs in order and builds the binding only once every one is found.
 * Otherwise it reports the first ID it could not find.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class GroupMemberLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields are public and final, so code reads them directly, and they refer only to the
     * tree that was passed to bind.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final RecyclerView groupAllMembers;

    @NonNull
    public final TitleBarLayout groupMemberTitleBar;

    /**
     * selectArea is a CardView looked up separately from the selectedList RecyclerView. bind
     * requires both, so the layout must contain each one with a matching type.
     */
    @NonNull
    public final CardView selectArea;

    @NonNull
    public final RecyclerView selectedList;

    /**
     * The constructor is private and reached only from bind, which passes the cast root and the
     * five found children in field order.
     */
    private GroupMemberLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton, @NonNull RecyclerView groupAllMembers, @NonNull TitleBarLayout groupMemberTitleBar, @NonNull CardView selectArea, @NonNull RecyclerView selectedList) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.groupAllMembers = groupAllMembers;
        this.groupMemberTitleBar = groupMemberTitleBar;
        this.selectArea = selectArea;
        this.selectedList = selectedList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout parameters to the inflated root. Calling with
     * attachToParent true and a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_member_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupMemberLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup leaves this block by break, with id naming the view that was missing.
        // Lookups run confirm_button, group_all_members, group_member_title_bar, select_area, then
        // selected_list. So with select_area and confirm_button both absent, confirm_button is the
        // one reported.
        missingId: {
            id = R.id.confirm_button;
            TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.group_all_members;
            // Both RecyclerView fields come from casts, so group_all_members and selected_list
            // must be RecyclerView instances or subclasses.
            RecyclerView groupAllMembers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (groupAllMembers == null) {
                break missingId;
            }

            id = R.id.group_member_title_bar;
            TitleBarLayout groupMemberTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupMemberTitleBar == null) {
                break missingId;
            }

            id = R.id.select_area;
            CardView selectArea = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (selectArea == null) {
                break missingId;
            }

            id = R.id.selected_list;
            RecyclerView selectedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (selectedList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, only after all five children were found.
            return new GroupMemberLayoutBinding((LinearLayout) rootView, confirmButton, groupAllMembers, groupMemberTitleBar, selectArea, selectedList);
        }
        // The integer ID is turned into its resource name for the message passed to
        // ThrowHelperAdapter.throwNullPointer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
