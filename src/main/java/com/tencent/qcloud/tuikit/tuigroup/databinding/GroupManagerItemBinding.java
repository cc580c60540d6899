/*
 * Wraps the group_manager_item layout: a LinearLayout root holding a name TextView, a
 * ShadeImageView and a plain View, each reachable as a final field. inflate builds the tree and
 * calls bind, which can also be applied to an existing view. bind finds the three IDs in turn and
 * builds the binding only if none is missing. Otherwise it reports the first ID it could not find.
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

public final class GroupManagerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView groupManageName;

    @NonNull
    public final ShadeImageView groupManagerFace;

    /**
     * viewLine is looked up without a cast, so any view type with the view_line ID satisfies bind.
     */
    @NonNull
    public final View viewLine;

    private GroupManagerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView groupManageName,
            @NonNull ShadeImageView groupManagerFace, @NonNull View viewLine) {
        this.rootView = rootView;
        this.groupManageName = groupManageName;
        this.groupManagerFace = groupManagerFace;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only supplies LayoutParams during inflation. Attaching is done afterwards
     * by addView, which requires parent to be non-null whenever attachToParent is true.
     */
    @NonNull
    public static GroupManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_manager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupManagerItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the ID just tried, so
        // the error names that view. With group_manage_name and view_line both absent, only
        // group_manage_name is reported.
        missingId: {
            id = R.id.group_manage_name;
            TextView groupManageName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupManageName == null) {
                break missingId;
            }

            id = R.id.group_manager_face;
            ShadeImageView groupManagerFace = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
            if (groupManagerFace == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all three children were found.
            return new GroupManagerItemBinding((LinearLayout) rootView, groupManageName, groupManagerFace, viewLine);
        }
        // The integer ID is turned into its resource name for the message passed to
        // ThrowHelperAdapter.throwNullPointer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
