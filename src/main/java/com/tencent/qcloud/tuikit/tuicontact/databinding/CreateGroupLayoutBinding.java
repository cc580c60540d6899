/*
 * Binds the create_group_layout screen: a LinearLayout root holding a TitleBarLayout, a
 * SynthesizedImageView, a LinearLayout, three LineControllerView rows and four TextViews,
 * confirm_button among them. Both inflate overloads inflate the layout and pass its root to bind.
 * bind resolves the ten ids in a fixed order and builds the binding only when all ten are present.
 * Every field is public and final, so once a binding is built it keeps pointing at the same views.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.ThrowHelperAdapter;

public final class CreateGroupLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TitleBarLayout createGroupBar;

    @NonNull
    public final SynthesizedImageView groupAvatar;

    /**
     * Found by its own id like every other child. findChildViewById searches the whole subtree
     * under each child of the root, so how deeply a view is nested does not matter.
     */
    @NonNull
    public final LinearLayout groupAvatarLayout;

    @NonNull
    public final TextView groupIconText;

    @NonNull
    public final LineControllerView groupIdLayout;

    @NonNull
    public final LineControllerView groupNameLayout;

    @NonNull
    public final LineControllerView groupTypeLayout;

    @NonNull
    public final TextView groupTypeText;

    @NonNull
    public final TextView groupTypeTextUrl;

    private CreateGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
                                     @NonNull TitleBarLayout createGroupBar, @NonNull SynthesizedImageView groupAvatar,
                                     @NonNull LinearLayout groupAvatarLayout, @NonNull TextView groupIconText,
                                     @NonNull LineControllerView groupIdLayout,
                                     @NonNull LineControllerView groupNameLayout,
                                     @NonNull LineControllerView groupTypeLayout, @NonNull TextView groupTypeText,
                                     @NonNull TextView groupTypeTextUrl) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.createGroupBar = createGroupBar;
        this.groupAvatar = groupAvatar;
        this.groupAvatarLayout = groupAvatarLayout;
        this.groupIconText = groupIconText;
        this.groupIdLayout = groupIdLayout;
        this.groupNameLayout = groupNameLayout;
        this.groupTypeLayout = groupTypeLayout;
        this.groupTypeText = groupTypeText;
        this.groupTypeTextUrl = groupTypeTextUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so attachToParent is false and no addView is attempted.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // A null parent is accepted here when attachToParent is false; with true, the addView call
        // below dereferences it.
        View root = inflater.inflate(R.layout.create_group_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateGroupLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The block holds ten lookups, and the first null ends it. For example, if group_id_layout
        // is missing, the five lookups before it have succeeded, id equals R.id.group_id_layout,
        // and the last four ids are never searched.
        missingId: {
            id = R.id.confirm_button;
            TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.create_group_bar;
            TitleBarLayout createGroupBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (createGroupBar == null) {
                break missingId;
            }

            id = R.id.group_avatar;
            SynthesizedImageView groupAvatar = (SynthesizedImageView) ViewBindings.findChildViewById(rootView, id);
            if (groupAvatar == null) {
                break missingId;
            }

            id = R.id.group_avatar_layout;
            LinearLayout groupAvatarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupAvatarLayout == null) {
                break missingId;
            }

            id = R.id.group_icon_text;
            TextView groupIconText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupIconText == null) {
                break missingId;
            }

            id = R.id.group_id_layout;
            // The three rows share the LineControllerView type but have distinct ids, so each
            // needs its own lookup and null check.
            LineControllerView groupIdLayout = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (groupIdLayout == null) {
                break missingId;
            }

            id = R.id.group_name_layout;
            LineControllerView groupNameLayout = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (groupNameLayout == null) {
                break missingId;
            }

            id = R.id.group_type_layout;
            LineControllerView groupTypeLayout = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (groupTypeLayout == null) {
                break missingId;
            }

            id = R.id.group_type_text;
            TextView groupTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupTypeText == null) {
                break missingId;
            }

            id = R.id.group_type_text_url;
            TextView groupTypeTextUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupTypeTextUrl == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. Several share a type (four TextViews,
            // three LineControllerViews), so a reordering would still compile while binding views
            // to the wrong fields.
            return new CreateGroupLayoutBinding((LinearLayout) rootView, confirmButton, createGroupBar, groupAvatar,
                    groupAvatarLayout, groupIconText, groupIdLayout, groupNameLayout, groupTypeLayout, groupTypeText,
                    groupTypeTextUrl);
        }
        // Only the id of the first failure is named, so a layout missing several views needs
        // repeated runs to find them all.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
