/*
 * Binds the contact_selecable_adapter_item layout, whose RelativeLayout root holds a CheckBox, an
 * UnreadCountTextView, a ShadeImageView avatar, a TextView and two plain Views. The inflate
 * overloads inflate it and call bind, which finds six children by id in order and fails through
 * ThrowHelperAdapter on the first one that is absent. The root itself is exposed twice, through
 * getRoot and through selectableContactItem, so both refer to one view.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.ThrowHelperAdapter;

public final class ContactSelecableAdapterItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox contactCheckBox;

    @NonNull
    public final UnreadCountTextView conversationUnread;

    @NonNull
    public final ShadeImageView ivAvatar;

    @NonNull
    public final RelativeLayout selectableContactItem;

    @NonNull
    public final TextView tvCity;

    /**
     * Typed as plain View, so callers get only View methods on it unless they cast it themselves.
     */
    @NonNull
    public final View userStatus;

    @NonNull
    public final View viewLine;

    private ContactSelecableAdapterItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox contactCheckBox,
                                               @NonNull UnreadCountTextView conversationUnread,
                                               @NonNull ShadeImageView ivAvatar,
                                               @NonNull RelativeLayout selectableContactItem,
                                               @NonNull TextView tvCity, @NonNull View userStatus,
                                               @NonNull View viewLine) {
        this.rootView = rootView;
        this.contactCheckBox = contactCheckBox;
        this.conversationUnread = conversationUnread;
        this.ivAvatar = ivAvatar;
        this.selectableContactItem = selectableContactItem;
        this.tvCity = tvCity;
        this.userStatus = userStatus;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment to parent happens separately after inflating, which keeps the value passed to
        // bind the inflated root in both cases.
        View root = inflater.inflate(R.layout.contact_selecable_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactSelecableAdapterItemBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in this block; break carries control past the constructor call with id
        // set to the lookup that returned null.
        missingId: {
            id = R.id.contact_check_box;
            CheckBox contactCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (contactCheckBox == null) {
                break missingId;
            }

            id = R.id.conversation_unread;
            UnreadCountTextView conversationUnread = (UnreadCountTextView) ViewBindings.findChildViewById(rootView, id);
            if (conversationUnread == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShadeImageView ivAvatar = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // Taken from rootView itself rather than searched for, because findChildViewById looks
            // only at the root's children. This step cannot fail, so it has no null check and
            // leaves id unchanged.
            RelativeLayout selectableContactItem = (RelativeLayout) rootView;

            id = R.id.tvCity;
            TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.user_status;
            // No cast here, so any view class under this id is accepted; only its absence fails.
            View userStatus = ViewBindings.findChildViewById(rootView, id);
            if (userStatus == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView appears twice in this call: once as the root and once, through
            // selectableContactItem, as that field.
            return new ContactSelecableAdapterItemBinding((RelativeLayout) rootView, contactCheckBox,
                    conversationUnread, ivAvatar, selectableContactItem, tvCity, userStatus, viewLine);
        }
        // If view_line is the one missing, id equals R.id.view_line here and the message carries
        // that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
