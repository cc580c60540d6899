/*
 * Binds the item_medal_wall layout, holding seven child views: four text views, two image views
 * and a background view. Callers either inflate a fresh root or pass an existing one to bind.
 * Either way, bind looks up each id in the order the fields are declared and stops at the first
 * one it cannot find. The finished binding keeps only final references and creates no views of its
 * own.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemMedalWallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView foreverTV;

    @NonNull
    public final TextView getDateTV;

    /**
     * Typed as AppCompatImageView, so the view under iconIV must be that class or a subclass.
     */
    @NonNull
    public final AppCompatImageView iconIV;

    @NonNull
    public final TextView nameTV;

    @NonNull
    public final ImageView selectedIV;

    @NonNull
    public final TextView usedTimeTV;

    @NonNull
    public final View vBg;

    private ItemMedalWallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView foreverTV,
            @NonNull TextView getDateTV, @NonNull AppCompatImageView iconIV, @NonNull TextView nameTV,
            @NonNull ImageView selectedIV, @NonNull TextView usedTimeTV, @NonNull View vBg) {
        this.rootView = rootView;
        this.foreverTV = foreverTV;
        this.getDateTV = getDateTV;
        this.iconIV = iconIV;
        this.nameTV = nameTV;
        this.selectedIV = selectedIV;
        this.usedTimeTV = usedTimeTV;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedalWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so that the add happens once, only when attachToParent is
        // true. A null parent with true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_medal_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedalWallBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The lookups run foreverTV, getDateTV, iconIV, nameTV, selectedIV, usedTimeTV, v_bg. A
        // break leaves id on the first absent one, so with both iconIV and v_bg missing, iconIV is
        // reported.
        missingId: {
            id = R.id.foreverTV;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view of another class under this id throws ClassCastException instead
            // of taking the missing-view path.
            TextView foreverTV = ViewBindings.findChildViewById(rootView, id);
            if (foreverTV == null) {
                break missingId;
            }

            id = R.id.getDateTV;
            TextView getDateTV = ViewBindings.findChildViewById(rootView, id);
            if (getDateTV == null) {
                break missingId;
            }

            id = R.id.iconIV;
            AppCompatImageView iconIV = ViewBindings.findChildViewById(rootView, id);
            if (iconIV == null) {
                break missingId;
            }

            id = R.id.nameTV;
            TextView nameTV = ViewBindings.findChildViewById(rootView, id);
            if (nameTV == null) {
                break missingId;
            }

            id = R.id.selectedIV;
            ImageView selectedIV = ViewBindings.findChildViewById(rootView, id);
            if (selectedIV == null) {
                break missingId;
            }

            id = R.id.usedTimeTV;
            TextView usedTimeTV = ViewBindings.findChildViewById(rootView, id);
            if (usedTimeTV == null) {
                break missingId;
            }

            // Unlike the camelCase ids above, this id is v_bg, while the field is named vBg.
            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // This is reached only after all seven lookups return non-null. The cast requires the
            // root itself to be a ConstraintLayout.
            return new ItemMedalWallBinding((ConstraintLayout) rootView, foreverTV, getDateTV, iconIV, nameTV,
                    selectedIV, usedTimeTV, vBg);
        }
        // The message carries the resource name of the id left in id, for example
        // package:id/selectedIV.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
