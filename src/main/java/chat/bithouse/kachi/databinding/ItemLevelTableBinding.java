/*
 * Wraps the item_level_table layout in typed fields so callers reach its level image, two text
 * views and right-hand view without repeated id lookups. Both inflate overloads end in bind, which
 * resolves the four child ids in a fixed order and builds the object only when every one is found.
 * The private constructor means bind is the only way to get an instance. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ItemLevelTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundRectImageView ivLevel;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final View vRight;

    private ItemLevelTableBinding(@NonNull ConstraintLayout rootView, @NonNull RoundRectImageView ivLevel,
            @NonNull TextView tvLeft, @NonNull TextView tvLevel, @NonNull View vRight) {
        this.rootView = rootView;
        this.ivLevel = ivLevel;
        this.tvLeft = tvLeft;
        this.tvLevel = tvLevel;
        this.vRight = vRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLevelTableBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent, so its layout_
        // attributes are not applied until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevelTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params for the root.
        // attachToRoot stays false, and any add is done by hand. With attachToParent true, a null
        // parent makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_level_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelTableBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Each failed lookup breaks out of this block with id still holding that id, so the first
        // missing view in this order is reported. If tv_left and v_right are both absent, the
        // message names tv_left.
        missingId: {
            id = R.id.iv_level;
            // findChildViewById searches below the root's children, never the root itself, and
            // yields null when the root is not a ViewGroup.
            RoundRectImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.v_right;
            View vRight = ViewBindings.findChildViewById(rootView, id);
            if (vRight == null) {
                break missingId;
            }

            return new ItemLevelTableBinding((ConstraintLayout) rootView, ivLevel, tvLeft, tvLevel, vRight);
        }
        // getResourceName gives the package:type/entry form, so the text reads like "Missing
        // required view with ID: package:id/iv_level".
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
