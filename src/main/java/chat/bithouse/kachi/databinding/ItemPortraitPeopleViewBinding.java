/*
 * Binds the item_portrait_people_view layout, exposing its one image view. inflate creates the
 * root and passes it to bind, which requires iv_image below a ConstraintLayout root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemPortraitPeopleViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    /**
     * Private, so bind is the only source of instances, and it passes only non-null views.
     */
    private ItemPortraitPeopleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPortraitPeopleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root keeps no layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPortraitPeopleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that the optional addView is the single attach point. A true flag
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_portrait_people_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPortraitPeopleViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The block has one lookup, so reaching the code after it always means iv_image is
        // missing.
        missingId: {
            id = R.id.iv_image;
            // The lookup skips the root and searches its subtree, and it returns null if the root
            // is not a ViewGroup.
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new ItemPortraitPeopleViewBinding((ConstraintLayout) rootView, ivImage);
        }
        // Reports the missing id by resource name, as in package:id/iv_image.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
