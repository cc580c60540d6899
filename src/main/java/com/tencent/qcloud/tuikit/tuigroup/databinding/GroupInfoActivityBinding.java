/*
 * Wraps the group_info_activity layout without searching for any child view. bind checks only that
 * the root is non-null, then uses the root LinearLayout both as the root and as groupManagerBase.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class GroupInfoActivityBinding implements ViewBinding {
    /**
     * Always the same object as rootView, so views added to groupManagerBase appear directly in
     * the root.
     */
    public final LinearLayout groupManagerBase;

    private final LinearLayout rootView;

    private GroupInfoActivityBinding(LinearLayout rootView, LinearLayout groupManagerBase) {
        this.rootView = rootView;
        this.groupManagerBase = groupManagerBase;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static GroupInfoActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupInfoActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupInfoActivityBinding bind(View rootView) {
        // A null root is reported with the message rootView. Without this check the cast below
        // would let null through, and the holder would hold nulls.
        if (rootView == null) {
			ThrowHelperAdapter.throwNullPointer("rootView");
			return null;
		}
		LinearLayout rv = (LinearLayout) rootView;
		return new GroupInfoActivityBinding(rv, rv);
    }
}
