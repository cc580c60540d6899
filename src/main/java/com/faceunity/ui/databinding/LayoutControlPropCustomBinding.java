package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.PropCustomControlView;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b>自定义道具控制view ViewBinding<br>
 */
public final class LayoutControlPropCustomBinding implements ViewBinding {
    /**
     * Holds the inflated root only; it is the custom prop control itself.
     */
    @NonNull
    private final PropCustomControlView rootView;

    @Override
    @NonNull
    public PropCustomControlView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControlPropCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LayoutControlPropCustomBinding(@NonNull PropCustomControlView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutControlPropCustomBinding bind(@NonNull View rootView) {
        // Guards Java callers that ignore the @NonNull contract.
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            // Only reached if throwNullPointer returns.
            return null;
        } else {
            // Other view types fail here with ClassCastException.
            PropCustomControlView view = (PropCustomControlView) rootView;
            return new LayoutControlPropCustomBinding(view);
        }
    }

    @NonNull
    public static LayoutControlPropCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the addView below is the single attach path; it needs parent
        // non-null.
        View root = inflater.inflate(R.layout.layout_control_prop_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
