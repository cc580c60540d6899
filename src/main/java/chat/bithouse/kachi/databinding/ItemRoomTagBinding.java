/*
 * Binds item_room_tag, a ConstraintLayout root holding an icon image and a content text view. bind
 * looks up iv_icon and then tv_content under the root. On success it exposes the root twice,
 * through getRoot() and as vRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomTagBinding implements ViewBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * Not found by id: bind assigns the root itself, so vRoot == getRoot().
     */
    @NonNull
    public final ConstraintLayout vRoot;

    private ItemRoomTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull ConstraintLayout vRoot) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.vRoot = vRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomTagBinding bind(@NonNull View rootView) {
        int id;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon != null) {
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent != null) {
                // The root is cast only after both children were found, so a root of the wrong
                // type surfaces here as ClassCastException, not as a missing-view report.
                ConstraintLayout vRoot = (ConstraintLayout) rootView;
                return new ItemRoomTagBinding((ConstraintLayout) rootView, ivIcon, tvContent, vRoot);
            }
            id = R.id.tv_content;
        } else {
            // iv_icon is checked first, so when both children are absent the message names
            // iv_icon.
            id = R.id.iv_icon;
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemRoomTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_room_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
