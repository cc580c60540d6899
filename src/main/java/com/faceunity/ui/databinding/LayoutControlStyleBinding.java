package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.StyleControlView;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b>风格控制view ViewBinding<br>
 */
public final class LayoutControlStyleBinding implements ViewBinding {

    /**
     * Root and only reference; the style layout binds no child ids.
     */
    @NonNull
    private final StyleControlView rootView;

    @Override
    @NonNull
    public StyleControlView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControlStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Private; bind is the single way to construct, after the cast.
     */
    private LayoutControlStyleBinding(@NonNull StyleControlView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutControlStyleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            return null;
        } else {
            // ClassCastException here if the root is not a StyleControlView.
            StyleControlView view = (StyleControlView) rootView;
            return new LayoutControlStyleBinding(view);
        }
    }

    @NonNull
    public static LayoutControlStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent builds layout params without attaching, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.layout_control_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
