package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.faceunity.ui.seekbar.DiscreteSeekBar;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b>美发效果 ViewBinding<br>
 */
public final class LayoutHairBeautyControlBinding implements ViewBinding {
    /**
     * Root and cytMain refer to the same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: it is the root itself, so it can never be reported missing.
     */
    @NonNull
    public final LinearLayout cytMain;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DiscreteSeekBar seekBar;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHairBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LayoutHairBeautyControlBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout cytMain,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull DiscreteSeekBar seekBar) {
        this.rootView = rootView;
        this.cytMain = cytMain;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
    }

    @NonNull
    public static LayoutHairBeautyControlBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Cast before any lookup, so a non-LinearLayout root throws ClassCastException before
            // any id check.
            LinearLayout cytMain = (LinearLayout) rootView;

            // recycler_view is checked before seek_bar; if both are missing, the message names
            // recycler_view.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            // A view of another type under seek_bar fails here with ClassCastException.
            DiscreteSeekBar seekBar = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            return new LayoutHairBeautyControlBinding((LinearLayout) rootView, cytMain, recyclerView,
                    seekBar);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @NonNull
    public static LayoutHairBeautyControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes layout params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_hair_beauty_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
