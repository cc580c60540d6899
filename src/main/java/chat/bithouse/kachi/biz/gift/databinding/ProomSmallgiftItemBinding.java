/*
 * Binds the proom_smallgift_item layout, inflated into a required parent, to a Space, a
 * ProomSmallGiftComboView and an AppCompatImageView gift icon. inflate attaches the layout's views
 * to parent and passes parent to bind. bind resolves the children by id in order and builds the
 * holder only when all three exist.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftComboView;

import unnamed.ThrowHelperAdapter;

public final class ProomSmallgiftItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A Space view, found and kept like the others, so a missing empty_sapce id fails binding even
     * though a Space draws nothing.
     */
    @NonNull
    public final Space emptySapce;

    /**
     * The cast in bind requires the gift_combo element to be a ProomSmallGiftComboView or
     * subclass.
     */
    @NonNull
    public final ProomSmallGiftComboView giftCombo;

    @NonNull
    public final AppCompatImageView imgGiftIcon;

    private ProomSmallgiftItemBinding(@NonNull View rootView, @NonNull Space emptySapce,
            @NonNull ProomSmallGiftComboView giftCombo, @NonNull AppCompatImageView imgGiftIcon) {
        this.rootView = rootView;
        this.emptySapce = emptySapce;
        this.giftCombo = giftCombo;
        this.imgGiftIcon = imgGiftIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProomSmallgiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent is passed to ThrowHelperAdapter.throwNullPointer as parent, and no
        // inflation takes place.
        if (parent == null) {
            ThrowHelperAdapter.throwNullPointer("parent");
            return null;
        }

        // The layout's views go into parent, and parent itself is then bound, so it becomes this
        // holder's root.
        inflater.inflate(R.layout.proom_smallgift_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ProomSmallgiftItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id as soon as a required view is missing.
        int id;
        // Lookup order is empty_sapce, gift_combo, img_gift_icon; only the first missing id is
        // reported.
        missingId: {
            id = R.id.empty_sapce;
            Space emptySapce = (Space) ViewBindings.findChildViewById(rootView, id);
            if (emptySapce == null) {
                break missingId;
            }

            id = R.id.gift_combo;
            ProomSmallGiftComboView giftCombo = (ProomSmallGiftComboView) ViewBindings.findChildViewById(rootView, id);
            if (giftCombo == null) {
                break missingId;
            }

            id = R.id.img_gift_icon;
            AppCompatImageView imgGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgGiftIcon == null) {
                break missingId;
            }

            // No cast on rootView, since it is the caller's parent view and not a view created by
            // this layout.
            return new ProomSmallgiftItemBinding(rootView, emptySapce, giftCombo, imgGiftIcon);
        }
        // Reached only after a break, when id holds the failed lookup, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
