package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.LightMakeupControlView;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b>美妆控制view ViewBinding<br>
 */
public final class LayoutControlLightMakeupBinding implements ViewBinding {
    /**
     * The layout's root is itself the control view, so no child views are looked up.
     */
    @NonNull
    private final LightMakeupControlView rootView;

    @Override
    @NonNull
    public LightMakeupControlView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControlLightMakeupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LayoutControlLightMakeupBinding(@NonNull LightMakeupControlView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutControlLightMakeupBinding bind(@NonNull View rootView) {
        // Kept although annotated @NonNull, since Java callers can still pass null.
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            return null;
        } else {
            // A root of any other type fails here with ClassCastException.
            LightMakeupControlView view = (LightMakeupControlView) rootView;
            return new LayoutControlLightMakeupBinding(view);
        }
    }

    @NonNull
    public static LayoutControlLightMakeupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attaching happens below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_control_light_makeup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
