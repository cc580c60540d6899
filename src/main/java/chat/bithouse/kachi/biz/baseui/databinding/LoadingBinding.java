/*
 * Binds the loading layout, a ConstraintLayout with three ViewStubs for the empty, error and
 * loading states plus a bottom spacer view, to typed fields. inflate creates the tree and calls
 * bind, which requires all four children. The root is also exposed as loadingContainer.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, assigned from the cast root in bind.
     */
    public final ConstraintLayout loadingContainer;
    public final ViewStub loadingEmptyStub;
    public final ViewStub loadingErrorStub;
    public final ViewStub loadingLoadingStub;
    /**
     * Declared as a plain View, so whatever widget carries space_bottom_88 is accepted without a
     * cast.
     */
    public final View spaceBottom88;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LoadingBinding(ConstraintLayout rootView, ConstraintLayout loadingContainer, ViewStub loadingEmptyStub, ViewStub loadingErrorStub, ViewStub loadingLoadingStub, View spaceBottom88) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.loadingEmptyStub = loadingEmptyStub;
        this.loadingErrorStub = loadingErrorStub;
        this.loadingLoadingStub = loadingLoadingStub;
        this.spaceBottom88 = spaceBottom88;
    }

    public static LoadingBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child is present.
        ConstraintLayout loadingContainer = (ConstraintLayout) rootView;
        int id = R.id.loading_empty_stub;
        // Stubs are checked in the order empty, error, loading, then the spacer. id tracks the
        // current lookup, so if the error stub is missing, the message names loading_error_stub.
        ViewStub loadingEmptyStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.loading_empty_stub);
        if (loadingEmptyStub != null) {
            id = R.id.loading_error_stub;
            ViewStub loadingErrorStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.loading_error_stub);
            if (loadingErrorStub != null) {
                id = R.id.loading_loading_stub;
                ViewStub loadingLoadingStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.loading_loading_stub);
                if (loadingLoadingStub != null) {
                    id = R.id.space_bottom_88;
                    View spaceBottom88 = ViewBindings.findChildViewById(rootView, R.id.space_bottom_88);
                    if (spaceBottom88 != null) {
                        // loadingContainer is passed twice, filling both rootView and the
                        // loadingContainer field.
                        return new LoadingBinding(loadingContainer, loadingContainer, loadingEmptyStub, loadingErrorStub, loadingLoadingStub, spaceBottom88);
                    }
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
