/*
 * Binds group_info_fragment, a LinearLayout root that must contain a GroupInfoLayout with id
 * group_info_layout. Both inflate forms end in bind, which does that lookup and returns a holder
 * exposing the view it found.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.classicui.view.GroupInfoLayout;

import unnamed.ThrowHelperAdapter;

public final class GroupInfoFragmentBinding implements ViewBinding {
    public final GroupInfoLayout groupInfoLayout;

    private final LinearLayout rootView;

    private GroupInfoFragmentBinding(LinearLayout rootView, GroupInfoLayout groupInfoLayout) {
        this.rootView = rootView;
        this.groupInfoLayout = groupInfoLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static GroupInfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
        // The parent is used only for layout parameters here. When attachToParent is true the root
        // is added afterwards, and the returned holder wraps the root either way.
        View root = inflater.inflate(R.layout.group_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupInfoFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupInfoFragmentBinding bind(View rootView) {
        int id;
        id = R.id.group_info_layout;
        GroupInfoLayout groupInfoLayout = (GroupInfoLayout) ViewBindings.findChildViewById(rootView, id);
        if (groupInfoLayout != null) {
            return new GroupInfoFragmentBinding((LinearLayout) rootView, groupInfoLayout);
        }
        // Reached only when group_info_layout is absent, so the message always names that id.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
    }
}
