/*
 * Binds group_member_item_layout: a LinearLayout root with a ShadeImageView and a TextView.
 * inflate goes through bind, which finds both views by ID. If either is missing, bind fails with
 * the name of the first missing ID. Otherwise it creates a holder of the root and the two children
 * whose fields never change.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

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
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class GroupMemberItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is set once in the constructor, and the cast in bind requires the view under
     * group_member_icon to be a ShadeImageView.
     */
    @NonNull
    public final ShadeImageView groupMemberIcon;

    @NonNull
    public final TextView groupMemberName;

    private GroupMemberItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ShadeImageView groupMemberIcon,
            @NonNull TextView groupMemberName) {
        this.rootView = rootView;
        this.groupMemberIcon = groupMemberIcon;
        this.groupMemberName = groupMemberName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is called with attachToParent set to false so that the inflated root, not parent, is
     * returned and bound. The manual addView then attaches it and needs a non-null parent.
     */
    @NonNull
    public static GroupMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_member_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupMemberItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // group_member_icon is checked before group_member_name, so if both are missing only the
        // icon's ID appears in the message.
        missingId: {
            id = R.id.group_member_icon;
            ShadeImageView groupMemberIcon = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
            if (groupMemberIcon == null) {
                break missingId;
            }

            id = R.id.group_member_name;
            TextView groupMemberName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupMemberName == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only at this point, after both children were found.
            return new GroupMemberItemLayoutBinding((LinearLayout) rootView, groupMemberIcon, groupMemberName);
        }
        // getResourceName turns the failed ID into a readable resource name before the message
        // goes to ThrowHelperAdapter.throwNullPointer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
