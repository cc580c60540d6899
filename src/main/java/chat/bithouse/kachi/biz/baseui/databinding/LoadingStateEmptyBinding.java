/*
 * Binds the loading_state_empty layout, whose root is itself a ViewEmpty with no bound children.
 * inflate creates it and calls bind, which only checks for null and casts.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.ViewEmpty;

import unnamed.ThrowHelperAdapter;

public final class LoadingStateEmptyBinding implements ViewBinding {
    private final ViewEmpty rootView;

    @Override
    public ViewEmpty getRoot() {
        return this.rootView;
    }

    public static LoadingStateEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LoadingStateEmptyBinding(ViewEmpty rootView) {
        this.rootView = rootView;
    }

    /**
     * No child lookups happen, so the only checks are null and the cast to ViewEmpty, which throws
     * ClassCastException for any other root type.
     */
    public static LoadingStateEmptyBinding bind(View rootView) {
        if (rootView != null) {
            return new LoadingStateEmptyBinding((ViewEmpty) rootView);
        }
        // The message is the literal "rootView", not a resource name, since no id was looked up.
        ThrowHelperAdapter.throwNullPointer("rootView");
        return null;
    }

    public static LoadingStateEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.loading_state_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
