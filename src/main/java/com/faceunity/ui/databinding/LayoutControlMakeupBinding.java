package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.MakeupControlView;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b>美妆控制view ViewBinding<br>
 */
public final class LayoutControlMakeupBinding implements ViewBinding {
    /**
     * Root of the inflated layout; this binding exposes no child views.
     */
    @NonNull
    private final MakeupControlView rootView;

    @Override
    @NonNull
    public MakeupControlView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControlMakeupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Private, so every instance passes through bind and its cast.
     */
    private LayoutControlMakeupBinding(@NonNull MakeupControlView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutControlMakeupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            return null;
        } else {
            // Throws ClassCastException when the view is not a MakeupControlView.
            MakeupControlView view = (MakeupControlView) rootView;
            return new LayoutControlMakeupBinding(view);
        }
    }

    @NonNull
    public static LayoutControlMakeupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only shapes layout params; the explicit addView below
        // needs parent non-null.
        View root = inflater.inflate(R.layout.layout_control_makeup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
