/*
 * Binds the group_apply_manager_layout view tree: a ListView, a title bar and a ViewEmpty view
 * under a LinearLayout root. bind finds them in that order and creates the holder only when all
 * three exist, so any instance can use each field without a null check.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.biz.baseui.views.ViewEmpty;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class GroupApplyManagerLayoutBinding implements ViewBinding {
    public final ListView groupApplyMembers;

    public final TitleBarLayout groupApplyTitleBar;

    /**
     * ViewEmpty is imported from outside this package. It is required like the others, so a layout
     * without view_empty cannot be bound.
     */
    public final ViewEmpty viewEmpty;

    private final LinearLayout rootView;

    private GroupApplyManagerLayoutBinding(LinearLayout rootView, ListView groupApplyMembers, TitleBarLayout groupApplyTitleBar, ViewEmpty viewEmpty) {
        this.rootView = rootView;
        this.groupApplyMembers = groupApplyMembers;
        this.groupApplyTitleBar = groupApplyTitleBar;
        this.viewEmpty = viewEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on null.
     */
    public static GroupApplyManagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_apply_manager_layout, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static GroupApplyManagerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupApplyManagerLayoutBinding bind(View rootView) {
        int id;
        id = R.id.group_apply_members;
        ListView groupApplyMembers = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (groupApplyMembers != null) {
            id = R.id.group_apply_title_bar;
            TitleBarLayout groupApplyTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupApplyTitleBar != null) {
                // Reached only when the list and title bar were found. If view_empty is then
                // missing, id stays R.id.view_empty and the error names it.
                id = R.id.view_empty;
                ViewEmpty viewEmpty = (ViewEmpty) ViewBindings.findChildViewById(rootView, id);
                if (viewEmpty != null)
                    return new GroupApplyManagerLayoutBinding((LinearLayout)rootView, groupApplyMembers, groupApplyTitleBar, viewEmpty);
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
    }
}
