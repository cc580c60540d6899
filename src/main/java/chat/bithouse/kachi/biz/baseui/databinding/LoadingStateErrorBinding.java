/*
 * Binds the loading_state_error layout, whose root is itself a ViewError with no bound children.
 * inflate creates it and calls bind, which only checks for null and casts.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.ViewError;

import unnamed.ThrowHelperAdapter;

public final class LoadingStateErrorBinding implements ViewBinding {
    private final ViewError rootView;

    @Override
    public ViewError getRoot() {
        return this.rootView;
    }

    public static LoadingStateErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LoadingStateErrorBinding(ViewError rootView) {
        this.rootView = rootView;
    }

    /**
     * No children are looked up. A null rootView goes to ThrowHelperAdapter, and a non-ViewError
     * root fails the cast with ClassCastException.
     */
    public static LoadingStateErrorBinding bind(View rootView) {
        if (rootView != null) {
            return new LoadingStateErrorBinding((ViewError) rootView);
        }
        // Names the parameter rather than a resource id, since bind never looks up an id.
        ThrowHelperAdapter.throwNullPointer("rootView");
        return null;
    }

    public static LoadingStateErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; adding to it happens only when attachToParent is
        // true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.loading_state_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
