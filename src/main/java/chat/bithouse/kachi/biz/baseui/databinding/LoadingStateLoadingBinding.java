/*
 * Binds the loading_state_loading layout, whose root is itself a ViewLoading with no bound
 * children. inflate builds it and passes it to bind, which only checks for null and casts.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.ViewLoading;

import unnamed.ThrowHelperAdapter;

public final class LoadingStateLoadingBinding implements ViewBinding {
    private final ViewLoading rootView;

    @Override
    public ViewLoading getRoot() {
        return this.rootView;
    }

    public static LoadingStateLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LoadingStateLoadingBinding(ViewLoading rootView) {
        this.rootView = rootView;
    }

    /**
     * bind does no lookups. A null rootView goes to ThrowHelperAdapter with the message
     * "rootView", and null is returned only if that call comes back; a non-ViewLoading root throws
     * ClassCastException.
     */
    public static LoadingStateLoadingBinding bind(View rootView) {
        if (rootView != null) {
            return new LoadingStateLoadingBinding((ViewLoading) rootView);
        }
        ThrowHelperAdapter.throwNullPointer("rootView");
        return null;
    }

    public static LoadingStateLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent, which must then be
        // non-null.
        View root = inflater.inflate(R.layout.loading_state_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
