/*
 * Gives named access to the five views of the group_member_apply_adpater layout under a
 * ConstraintLayout root: a ShadeImageView and four TextViews. inflate produces the view tree and
 * passes its root to bind. bind checks the five IDs one after another and returns a binding only
 * when all are present. Otherwise it reports the first absent ID. The binding performs no further
 * lookups, so its fields stay fixed to the tree it was built from.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class GroupMemberApplyAdpaterBinding implements ViewBinding {
    /**
     * The root is kept private and returned by getRoot typed as ConstraintLayout. bind casts to
     * that type, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * groupApplyAccept and groupApplyRefuse are found through a TextView cast. A TextView subclass
     * in the layout still passes, while any other view type throws ClassCastException in bind.
     */
    @NonNull
    public final TextView groupApplyAccept;

    @NonNull
    public final ShadeImageView groupApplyMemberIcon;

    @NonNull
    public final TextView groupApplyMemberName;

    @NonNull
    public final TextView groupApplyReason;

    @NonNull
    public final TextView groupApplyRefuse;

    /**
     * Only bind calls this constructor, so every argument is a view that was actually found under
     * the root.
     */
    private GroupMemberApplyAdpaterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView groupApplyAccept,
            @NonNull ShadeImageView groupApplyMemberIcon, @NonNull TextView groupApplyMemberName,
            @NonNull TextView groupApplyReason, @NonNull TextView groupApplyRefuse) {
        this.rootView = rootView;
        this.groupApplyAccept = groupApplyAccept;
        this.groupApplyMemberIcon = groupApplyMemberIcon;
        this.groupApplyMemberName = groupApplyMemberName;
        this.groupApplyReason = groupApplyReason;
        this.groupApplyRefuse = groupApplyRefuse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupMemberApplyAdpaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added to parent after inflation, so parent must not
     * be null. When it is false, parent may be null and is only consulted for LayoutParams.
     */
    @NonNull
    public static GroupMemberApplyAdpaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_member_apply_adpater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupMemberApplyAdpaterBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this labeled block, leaving id equal to the missing view's
        // ID. The lookup order decides which view is reported when several are missing. For
        // example, without group_apply_reason and group_apply_refuse, group_apply_reason is named
        // because it is checked first.
        missingId: {
            id = R.id.group_apply_accept;
            TextView groupApplyAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupApplyAccept == null) {
                break missingId;
            }

            id = R.id.group_apply_member_icon;
            ShadeImageView groupApplyMemberIcon = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
            if (groupApplyMemberIcon == null) {
                break missingId;
            }

            id = R.id.group_apply_member_name;
            TextView groupApplyMemberName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupApplyMemberName == null) {
                break missingId;
            }

            id = R.id.group_apply_reason;
            TextView groupApplyReason = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupApplyReason == null) {
                break missingId;
            }

            id = R.id.group_apply_refuse;
            TextView groupApplyRefuse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupApplyRefuse == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the ConstraintLayout cast of the root
            // happens here.
            return new GroupMemberApplyAdpaterBinding((ConstraintLayout) rootView, groupApplyAccept,
                    groupApplyMemberIcon, groupApplyMemberName, groupApplyReason, groupApplyRefuse);
        }
        // The message joins a fixed prefix with getResourceName(id), naming the missing view by
        // its resource entry rather than its integer value.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
