/*
 * Binds the proom_smallgift_combo layout, inflated straight into a required parent, to two
 * ImageViews and a GiftMultiplyView. The parent acts as root, so bind looks for bg_combo_explode,
 * img_combo_explode and tv_multi among the parent's children. It stops at the first one missing.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.gift.smallgift.view.GiftMultiplyView;

import unnamed.ThrowHelperAdapter;

public final class ProomSmallgiftComboBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView bgComboExplode;

    @NonNull
    public final ImageView imgComboExplode;

    /**
     * Custom view type; the cast in bind requires the tv_multi element to be a GiftMultiplyView or
     * a subclass.
     */
    @NonNull
    public final GiftMultiplyView tvMulti;

    private ProomSmallgiftComboBinding(@NonNull View rootView, @NonNull ImageView bgComboExplode,
            @NonNull ImageView imgComboExplode, @NonNull GiftMultiplyView tvMulti) {
        this.rootView = rootView;
        this.bgComboExplode = bgComboExplode;
        this.imgComboExplode = imgComboExplode;
        this.tvMulti = tvMulti;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProomSmallgiftComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent goes to ThrowHelperAdapter.throwNullPointer with the name parent before
        // any inflation happens.
        if (parent == null) {
            ThrowHelperAdapter.throwNullPointer("parent");
            return null;
        }

        // Attaches the inflated views to parent, and parent, not a new view, is then bound as the
        // root.
        inflater.inflate(R.layout.proom_smallgift_combo, parent);
        return bind(parent);
    }

    @NonNull
    public static ProomSmallgiftComboBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id as soon as a required view is missing.
        int id;
        // Checks run in the order bg_combo_explode, img_combo_explode, tv_multi, which fixes which
        // id appears in the message when more than one is absent.
        missingId: {
            id = R.id.bg_combo_explode;
            ImageView bgComboExplode = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgComboExplode == null) {
                break missingId;
            }

            id = R.id.img_combo_explode;
            ImageView imgComboExplode = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgComboExplode == null) {
                break missingId;
            }

            id = R.id.tv_multi;
            GiftMultiplyView tvMulti = (GiftMultiplyView) ViewBindings.findChildViewById(rootView, id);
            if (tvMulti == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, because it is the caller's parent of any
            // ViewGroup type.
            return new ProomSmallgiftComboBinding(rootView, bgComboExplode, imgComboExplode, tvMulti);
        }
        // id names the lookup that returned null; getResourceName gives its package:id/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
