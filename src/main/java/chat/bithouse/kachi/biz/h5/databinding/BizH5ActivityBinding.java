/*
 * Holds typed references to the views of the biz_h5_activity layout so callers need no repeated
 * lookups. inflate builds the view tree and hands it to bind, which looks up eight required
 * children by ID and constructs the binding only when all of them are found. If any is missing,
 * bind raises an error naming the first missing ID. getRoot returns the layout root, which bind
 * casts to ConstraintLayout.
 */
package chat.bithouse.kachi.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.biz.h5.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.views.ViewError;
import chat.bithouse.kachi.biz.baseui.views.ViewLoading;

import unnamed.ThrowHelperAdapter;

public final class BizH5ActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout h5Container;

    @NonNull
    public final ViewError loadingError;

    @NonNull
    public final ViewLoading loadingLoading;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final TextView testView;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final View vBarPlaceholder;

    @NonNull
    public final View vBlank;

    /**
     * Private, so instances come only from bind, which has already checked every child argument
     * for null.
     */
    private BizH5ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout h5Container,
                                 @NonNull ViewError loadingError, @NonNull ViewLoading loadingLoading,
                                 @NonNull ConstraintLayout mainContainer, @NonNull TextView testView,
                                 @NonNull TopBarView topBar, @NonNull View vBarPlaceholder,
                                 @NonNull View vBlank) {
        this.rootView = rootView;
        this.h5Container = h5Container;
        this.loadingError = loadingError;
        this.loadingLoading = loadingLoading;
        this.mainContainer = mainContainer;
        this.testView = testView;
        this.topBar = topBar;
        this.vBarPlaceholder = vBarPlaceholder;
        this.vBlank = vBlank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizH5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizH5ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so the returned root is the
        // inflated view rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.biz_h5_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizH5ActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the ID that
        // was missing, and the error message below reports it.
        int id;
        // The labelled block groups the nested checks; any failed check falls out of it to the
        // error path.
        missingId:
        {
            id = R.id.h5_container;
            // The lookups run in a fixed order and stop at the first null, so only one missing
            // view is ever reported.
            ConstraintLayout h5Container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (h5Container != null) {
                id = R.id.loading_error;
                ViewError loadingError = (ViewError) ViewBindings.findChildViewById(rootView, id);
                if (loadingError != null) {
                    id = R.id.loading_loading;
                    ViewLoading loadingLoading = (ViewLoading) ViewBindings.findChildViewById(rootView, id);
                    if (loadingLoading != null) {
                        id = R.id.main_container;
                        ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (mainContainer != null) {
                            id = R.id.test_view;
                            TextView testView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (testView != null) {
                                id = R.id.topBar;
                                TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
                                if (topBar != null) {
                                    id = R.id.v_bar_placeholder;
                                    View vBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
                                    if (vBarPlaceholder != null) {
                                        id = R.id.v_blank;
                                        View vBlank = ViewBindings.findChildViewById(rootView, id);
                                        if (vBlank != null) {
                                            // Reached only after all eight lookups succeed. The
                                            // root itself is cast here, so a layout whose root
                                            // isn't a ConstraintLayout throws ClassCastException
                                            // at this point.
                                            return new BizH5ActivityBinding((ConstraintLayout) rootView, h5Container,
                                                    loadingError, loadingLoading, mainContainer, testView, topBar,
                                                    vBarPlaceholder, vBlank);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the first missing ID; for example, if only v_blank
        // is absent, it names v_blank's full resource name.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
