/*
 * Binds the item_planet_icon layout, exposing its single icon image view. inflate creates the root
 * and passes it to bind, which requires iv_icon below a ConstraintLayout root.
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

public final class ItemPlanetIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Private, so instances come only from bind, which guarantees both references are non-null.
     */
    private ItemPlanetIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanetIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanetIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached. It is added to the parent only when attachToParent is
        // true, and that fails with NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.item_planet_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanetIconBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Only one lookup, so any break out of this block means iv_icon was not found.
        missingId: {
            id = R.id.iv_icon;
            // Only the root's descendants are searched. An iv_icon id set on the root itself would
            // not count.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            return new ItemPlanetIconBinding((ConstraintLayout) rootView, ivIcon);
        }
        // The message gives the package:type/entry name of iv_icon.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
