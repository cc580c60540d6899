/*
 * Inflates proom_smallgift_container into a required parent and keeps only that parent as its
 * root. The layout exposes no child views, so bind does a null check and wraps the view.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ProomSmallgiftContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ProomSmallgiftContainerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProomSmallgiftContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Without a parent there is nowhere to place the layout's views, so a null parent is
        // reported instead.
        if (parent == null) {
            ThrowHelperAdapter.throwNullPointer("parent");
            return null;
        }

        // The inflated content becomes part of parent, which is what bind receives.
        inflater.inflate(R.layout.proom_smallgift_container, parent);
        return bind(parent);
    }

    @NonNull
    public static ProomSmallgiftContainerBinding bind(@NonNull View rootView) {
        // Any non-null view is accepted as is; nothing checks that it holds this layout's content.
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            return null;
        }

        return new ProomSmallgiftContainerBinding(rootView);
    }
}
