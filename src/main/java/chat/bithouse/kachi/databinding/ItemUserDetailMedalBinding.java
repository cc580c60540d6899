/*
 * Binds the item_user_detail_medal layout: two image views for the lit and unlit medal inside a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind casts the root
 * first, then finds the two images by id and builds the binding only if both exist.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemUserDetailMedalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The root layout itself, stored under both rootView and clRoot.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatImageView ivMedalLight;
    @NonNull
    public final AppCompatImageView ivMedalNotLit;

    private ItemUserDetailMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivMedalLight, @NonNull AppCompatImageView ivMedalNotLit) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivMedalLight = ivMedalLight;
        this.ivMedalNotLit = ivMedalNotLit;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserDetailMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_detail_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailMedalBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of the wrong type fails here even if both
        // images exist.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        // id follows the lookup in progress. If the lit image is missing, the error names
        // iv_medal_light and the second lookup is skipped.
        int id = R.id.iv_medal_light;
        AppCompatImageView ivMedalLight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_medal_light);
        if (ivMedalLight != null) {
            id = R.id.iv_medal_not_lit;
            AppCompatImageView ivMedalNotLit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_medal_not_lit);
            if (ivMedalNotLit != null) {
                // clRoot fills both the rootView and clRoot slots.
                return new ItemUserDetailMedalBinding(clRoot, clRoot, ivMedalLight, ivMedalNotLit);
            }
        }
        // Example: if only iv_medal_not_lit is missing, id was moved to it before the second
        // lookup, so the message names iv_medal_not_lit.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if the helper returns. No binding exists to give back.
        return null;
    }
}
