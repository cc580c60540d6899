/*
 * Binds the item_user_detail_tag_icon layout, whose root is itself the only view, an
 * AppCompatImageView. bind does no child lookup: it casts the root and stores it twice.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemUserDetailTagIconBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;
    /**
     * The same object as rootView, because the layout has no children to search.
     */
    @NonNull
    public final AppCompatImageView ivIcon;

    private ItemUserDetailTagIconBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @NonNull
    public AppCompatImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserDetailTagIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailTagIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_detail_tag_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailTagIconBinding bind(@NonNull View rootView) {
        // Explicit null check, even though the parameter is annotated @NonNull. A null root goes
        // to the helper with the parameter name as its message.
        if (rootView != null) {
            AppCompatImageView ivIcon = (AppCompatImageView) rootView;
            // A root that is not an AppCompatImageView fails this cast. No lookup by id is made.
            return new ItemUserDetailTagIconBinding(ivIcon, ivIcon);
        }
        // The message is the parameter name, not a resource name, because there is no missing
        // child id to report.
        ThrowHelperAdapter.throwNullPointer("rootView");
        return null;
    }
}
