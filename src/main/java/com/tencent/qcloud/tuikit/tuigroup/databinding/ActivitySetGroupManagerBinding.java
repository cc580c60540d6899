/*
 * Binds the activity_set_group_manager layout, which has the most required views of these holders.
 * Its eight children cover an owner row (face image, name, label), a manager list with its label
 * and an add row, and a title bar. bind looks them up one at a time in a nested chain, so reaching
 * the innermost level means every earlier lookup succeeded, and only then is the holder built. A
 * break at any point falls through to one error path that reports the id that was not found.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class ActivitySetGroupManagerBinding implements ViewBinding {
    public final LinearLayout setGroupManagerAddManager;

    public final LinearLayout setGroupManagerGroupOwner;

    public final TextView setGroupManagerManagerLabel;

    public final RecyclerView setGroupManagerManagerList;

    public final ShadeImageView setGroupManagerOwnerFace;

    public final TextView setGroupManagerOwnerLabel;

    public final TextView setGroupManagerOwnerName;

    public final TitleBarLayout setGroupManagerTitleBar;

    private final LinearLayout rootView;

    /**
     * The constructor is private, so instances come only from bind, which ensures every argument
     * is non-null. The constructor itself only stores the references it is given.
     */
    private ActivitySetGroupManagerBinding(LinearLayout rootView, LinearLayout setGroupManagerAddManager, LinearLayout setGroupManagerGroupOwner, TextView setGroupManagerManagerLabel, RecyclerView setGroupManagerManagerList, ShadeImageView setGroupManagerOwnerFace, TextView setGroupManagerOwnerLabel, TextView setGroupManagerOwnerName, TitleBarLayout setGroupManagerTitleBar) {
        this.rootView = rootView;
        this.setGroupManagerAddManager = setGroupManagerAddManager;
        this.setGroupManagerGroupOwner = setGroupManagerGroupOwner;
        this.setGroupManagerManagerLabel = setGroupManagerManagerLabel;
        this.setGroupManagerManagerList = setGroupManagerManagerList;
        this.setGroupManagerOwnerFace = setGroupManagerOwnerFace;
        this.setGroupManagerOwnerLabel = setGroupManagerOwnerLabel;
        this.setGroupManagerOwnerName = setGroupManagerOwnerName;
        this.setGroupManagerTitleBar = setGroupManagerTitleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed to inflate only to resolve the root's layout parameters. Attaching is
     * done separately with addView, so the same bind path runs whether or not the caller wants the
     * root attached.
     */
    public static ActivitySetGroupManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_group_manager, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivitySetGroupManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetGroupManagerBinding bind(View rootView) {
        // Reassigned before each lookup and read only on failure. For example, if the owner face
        // image is missing, the four earlier lookups succeeded, id equals
        // R.id.set_group_manager_owner_face when the error is raised, and later ids such as
        // set_group_manager_title_bar are never tried.
        int id;
        id = R.id.set_group_manager_add_manager;
        LinearLayout setGroupManagerAddManager = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (setGroupManagerAddManager != null) {
            id = R.id.set_group_manager_group_owner;
            LinearLayout setGroupManagerGroupOwner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (setGroupManagerGroupOwner != null) {
                id = R.id.set_group_manager_manager_label;
                TextView setGroupManagerManagerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (setGroupManagerManagerLabel != null) {
                    id = R.id.set_group_manager_manager_list;
                    RecyclerView setGroupManagerManagerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (setGroupManagerManagerList != null) {
                        id = R.id.set_group_manager_owner_face;
                        // The cast assumes the view with this id is a ShadeImageView.
                        // findChildViewById returns a plain View, so a different type in the
                        // layout throws ClassCastException here rather than reaching the error
                        // path.
                        ShadeImageView setGroupManagerOwnerFace = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
                        if (setGroupManagerOwnerFace != null) {
                            id = R.id.set_group_manager_owner_label;
                            TextView setGroupManagerOwnerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (setGroupManagerOwnerLabel != null) {
                                id = R.id.set_group_manager_owner_name;
                                TextView setGroupManagerOwnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (setGroupManagerOwnerName != null) {
                                    id = R.id.set_group_manager_title_bar;
                                    TitleBarLayout setGroupManagerTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (setGroupManagerTitleBar != null)
                                        return new ActivitySetGroupManagerBinding((LinearLayout)rootView, setGroupManagerAddManager, setGroupManagerGroupOwner, setGroupManagerManagerLabel, setGroupManagerManagerList, setGroupManagerOwnerFace, setGroupManagerOwnerLabel, setGroupManagerOwnerName, setGroupManagerTitleBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable. It is called on rootView's resources, so rootView must be non-null here, as in
        // every lookup above.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
    }
}
