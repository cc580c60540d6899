/*
 * Gives typed access to the item_room_emoticon layout: a ConstraintLayout root with an icon image,
 * a lock-state image and a name text view. The three-argument inflate lets a caller get parent
 * layout params without attaching right away. Both inflate overloads end in bind, which finds the
 * three children by id. It builds the holder only if all three exist.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomEmoticonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivLockState;

    @NonNull
    public final AppCompatTextView tvName;

    private ItemRoomEmoticonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatImageView ivLockState, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivLockState = ivLockState;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached even when attachToParent is true, then added in the next
        // step, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_room_emoticon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomEmoticonBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id as soon as a required view is missing.
        int id;
        // Lookups follow the order icon, lock state, name; the first null ends the block with its
        // id still in id.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_lock_state;
            // Both image views share the same type, so only the distinct ids iv_icon and
            // iv_lock_state keep them apart.
            AppCompatImageView ivLockState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLockState == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only after all three children are found; a
            // root of another class then throws ClassCastException.
            return new ItemRoomEmoticonBinding((ConstraintLayout) rootView, ivIcon, ivLockState, tvName);
        }
        // Builds the message from the failed id's resource name and passes it to
        // ThrowHelperAdapter.throwNullPointer.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
