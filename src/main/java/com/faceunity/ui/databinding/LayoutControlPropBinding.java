package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.PropControlView;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b>道具控制view ViewBinding<br>
 */
public final class LayoutControlPropBinding implements ViewBinding {
    /**
     * Only the root is held; the prop layout has no other bound views.
     */
    @NonNull
    private final PropControlView rootView;

    @Override
    @NonNull
    public PropControlView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControlPropBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes have no parent to build params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    private LayoutControlPropBinding(@NonNull PropControlView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutControlPropBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            return null;
        } else {
            // Throws ClassCastException if the view passed is not a PropControlView.
            PropControlView view = (PropControlView) rootView;
            return new LayoutControlPropBinding(view);
        }
    }

    @NonNull
    public static LayoutControlPropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_control_prop, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
