/*
 * Binds the activity_group_manager layout to typed view references. inflate loads the layout and
 * passes its root to bind, which looks up five child views by id and stores them, with the root,
 * in one holder of final fields. The lookups run in a fixed order and stop at the first missing
 * id, so an incomplete layout raises an error naming that id instead of producing a holder with
 * null fields.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class ActivityGroupManagerBinding implements ViewBinding {
    /**
     * Each public view field is non-null in any instance, because the private constructor is only
     * reached after all five lookups in bind have returned a view.
     */
    public final LinearLayout groupManageAddMuteMember;

    public final LineControllerView groupManageMuteAll;

    public final RecyclerView groupManageMutedMemberList;

    public final LineControllerView groupManageSetManager;

    public final TitleBarLayout groupManageTitleBar;

    private final LinearLayout rootView;

    private ActivityGroupManagerBinding(LinearLayout rootView, LinearLayout groupManageAddMuteMember, LineControllerView groupManageMuteAll, RecyclerView groupManageMutedMemberList, LineControllerView groupManageSetManager, TitleBarLayout groupManageTitleBar) {
        this.rootView = rootView;
        this.groupManageAddMuteMember = groupManageAddMuteMember;
        this.groupManageMuteAll = groupManageMuteAll;
        this.groupManageMutedMemberList = groupManageMutedMemberList;
        this.groupManageSetManager = groupManageSetManager;
        this.groupManageTitleBar = groupManageTitleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the root itself when asked. A null parent with attachToParent true fails at addView with a
     * NullPointerException.
     */
    public static ActivityGroupManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityGroupManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGroupManagerBinding bind(View rootView) {
        // Holds the id of the lookup being tried, so after a failure it names the first missing
        // view. For example, if group_manage_add_mute_member and group_manage_mute_all resolve but
        // group_manage_muted_member_list does not, id is left at
        // R.id.group_manage_muted_member_list.
        int id;
        id = R.id.group_manage_add_mute_member;
        LinearLayout groupManageAddMuteMember = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (groupManageAddMuteMember != null) {
            id = R.id.group_manage_mute_all;
            LineControllerView groupManageMuteAll = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (groupManageMuteAll != null) {
                id = R.id.group_manage_muted_member_list;
                RecyclerView groupManageMutedMemberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (groupManageMutedMemberList != null) {
                    id = R.id.group_manage_set_manager;
                    LineControllerView groupManageSetManager = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
                    if (groupManageSetManager != null) {
                        id = R.id.group_manage_title_bar;
                        TitleBarLayout groupManageTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (groupManageTitleBar != null)
                            return new ActivityGroupManagerBinding((LinearLayout)rootView, groupManageAddMuteMember, groupManageMuteAll, groupManageMutedMemberList, groupManageSetManager, groupManageTitleBar);
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the id into its full
        // package:type/entry name for the message.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
    }
}
