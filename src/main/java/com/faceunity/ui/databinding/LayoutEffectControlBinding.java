package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b>效果控制 ViewBinding<br>
 */
public final class LayoutEffectControlBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same object as rootView; the layout's root is the RecyclerView itself.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEffectControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LayoutEffectControlBinding(@NonNull RecyclerView rootView,
                                       @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutEffectControlBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            return null;
        } else {

            // No id lookup: the root is cast and reused as recyclerView, so there is no
            // missing-view case.
            RecyclerView recyclerView = (RecyclerView) rootView;

            // Both constructor arguments are the same view.
            return new LayoutEffectControlBinding((RecyclerView) rootView,
                    recyclerView);
        }
    }

    @NonNull
    public static LayoutEffectControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only yields layout params here; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.layout_effect_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
