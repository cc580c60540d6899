/*
 * Binds the item_my_coins_super_gift layout, with three AppCompat image views, two AppCompat text
 * views and a background view. Both inflate overloads pass the new root to bind, which fetches
 * each child in declaration order and builds the binding only when all six are present. Since the
 * fields are typed as AppCompat widgets, the layout must provide those classes, or subclasses of
 * them, under the matching ids.
 */
package chat.bithouse.kachi.databinding;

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

public final class ItemMyCoinsSuperGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivTopTag;

    /**
     * Declared as AppCompatTextView, not TextView, so a plain TextView under tv_num would fail the
     * cast in bind.
     */
    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final AppCompatTextView tvTopTag;

    @NonNull
    public final View vBg;

    private ItemMyCoinsSuperGiftBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCheck,
            @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivTopTag,
            @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvTopTag, @NonNull View vBg) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.ivTopTag = ivTopTag;
        this.tvNum = tvNum;
        this.tvTopTag = tvTopTag;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCoinsSuperGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent variant gives the root no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCoinsSuperGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is a separate addView call made
        // only when attachToParent is true, and it throws NullPointerException if the parent is
        // null.
        View root = inflater.inflate(R.layout.item_my_coins_super_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCoinsSuperGiftBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Order is iv_check, iv_icon, iv_top_tag, tv_num, tv_top_tag, v_bg. The first null lookup
        // breaks out with id left on that view, so later ids are never checked.
        missingId: {
            id = R.id.iv_check;
            // A view of the wrong class under iv_check throws ClassCastException at this
            // assignment, because the generic lookup is cast here.
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_top_tag;
            AppCompatImageView ivTopTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTopTag == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_top_tag;
            AppCompatTextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTag == null) {
                break missingId;
            }

            // The same v_bg id is used in other layouts. Lookups only search under this root, so
            // there is no clash.
            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // Runs once all six lookups succeed. The cast needs the root to be a ConstraintLayout.
            return new ItemMyCoinsSuperGiftBinding((ConstraintLayout) rootView, ivCheck, ivIcon, ivTopTag, tvNum,
                    tvTopTag, vBg);
        }
        // The error names the id still held in id, as in package:id/tv_top_tag.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
