/*
 * Binds group_apply_manager_activity, whose LinearLayout root holds one custom
 * GroupApplyManagerLayout. The holder exposes that view so the caller can reach it without its own
 * lookup. inflate produces the view tree, and bind performs the single required lookup.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.classicui.view.GroupApplyManagerLayout;

import unnamed.ThrowHelperAdapter;

public final class GroupApplyManagerActivityBinding implements ViewBinding {
    public final GroupApplyManagerLayout groupApplyManagerLayout;

    private final LinearLayout rootView;

    private GroupApplyManagerActivityBinding(LinearLayout rootView, GroupApplyManagerLayout groupApplyManagerLayout) {
        this.rootView = rootView;
        this.groupApplyManagerLayout = groupApplyManagerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static GroupApplyManagerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root rather than the parent, and
        // bind needs that root as its argument.
        View root = inflater.inflate(R.layout.group_apply_manager_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupApplyManagerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupApplyManagerActivityBinding bind(View rootView) {
        int id;
        id = R.id.group_apply_manager_layout;
        // The cast ties this holder to the GroupApplyManagerLayout class. If the layout uses
        // another view type under this id, bind throws ClassCastException rather than a
        // missing-view error.
        GroupApplyManagerLayout groupApplyManagerLayout = (GroupApplyManagerLayout) ViewBindings.findChildViewById(rootView, id);
        if (groupApplyManagerLayout != null) {
            return new GroupApplyManagerActivityBinding((LinearLayout) rootView, groupApplyManagerLayout);
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
    }
}
