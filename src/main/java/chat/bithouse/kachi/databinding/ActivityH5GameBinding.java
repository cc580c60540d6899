/*
 * Binds the views of the activity_h5_game layout to typed fields. inflate builds the layout and
 * hands its root to bind. bind looks up bgIV, mWebView and main_container beneath the root, casts
 * each one, and reports the first id it cannot find. The root itself fills both rootView and
 * container, so getRoot and container return the same ConstraintLayout.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ActivityH5GameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgIV;

    /**
     * Holds the layout root, not a child found by id; bind passes the same object here and as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final WebView mWebView;

    @NonNull
    public final ConstraintLayout mainContainer;

    private ActivityH5GameBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView bgIV,
        @NonNull ConstraintLayout container,
        @NonNull WebView mWebView,
        @NonNull ConstraintLayout mainContainer
    ) {
        this.rootView = rootView;
        this.bgIV = bgIV;
        this.container = container;
        this.mWebView = mWebView;
        this.mainContainer = mainContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityH5GameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityH5GameBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated with attachToRoot false, so the root view itself comes back to bind. A given
        // parent only supplies the root's layout params until addView runs, and it must be
        // non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_h5_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityH5GameBinding bind(@NonNull View rootView) {
        int viewId;

        viewId = R.id.bgIV;
        final ImageView bgIV = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (bgIV == null) {
            return throwMissingId(rootView, viewId);
        }

        // The root cast comes after the bgIV lookup, so a missing bgIV is reported before a
        // non-ConstraintLayout root would fail the cast.
        final ConstraintLayout container = (ConstraintLayout) rootView;

        viewId = R.id.mWebView;
        // The cast needs an android.webkit.WebView or a subclass of it under this id; any other
        // view type throws ClassCastException.
        final WebView mWebView = (WebView) ViewBindings.findChildViewById(rootView, viewId);
        if (mWebView == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.main_container;
        final ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (mainContainer == null) {
            return throwMissingId(rootView, viewId);
        }

        return new ActivityH5GameBinding(container, bgIV, container, mWebView, mainContainer);
    }

    /**
     * Builds the message from the missing id's resource name, for example
     * chat.bithouse.kachi:id/bgIV, and hands it to ThrowHelperAdapter.throwNullPointer.
     */
    private static ActivityH5GameBinding throwMissingId(@NonNull View rootView, int missingId) {
        final String resourceName = rootView.getResources().getResourceName(missingId);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
