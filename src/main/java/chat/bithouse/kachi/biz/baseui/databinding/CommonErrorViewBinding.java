/*
 * Binds the common_error_view layout to its image, message text and refresh text, and also exposes
 * the ConstraintLayout root as errorContainer. bind casts the root first, then looks up the three
 * children in order. If a child is missing, it reports the first missing id by resource name.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class CommonErrorViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same view as rootView; it is not looked up by id.
     */
    @NonNull
    public final ConstraintLayout errorContainer;

    @NonNull
    public final ImageView errorIv;

    @NonNull
    public final TextView errorTv;

    @NonNull
    public final TextView refreshBtn;

    private CommonErrorViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout errorContainer,
            @NonNull ImageView errorIv,
            @NonNull TextView errorTv,
            @NonNull TextView refreshBtn) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.errorIv = errorIv;
        this.errorTv = errorTv;
        this.refreshBtn = refreshBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the view detached, with no parent layout params.
     */
    @NonNull
    public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it below.
     */
    @NonNull
    public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonErrorViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup and outside the null checks. A root of another type
            // throws ClassCastException here before any child is searched, so that case never
            // reaches the missing-id path.
            ConstraintLayout errorContainer = (ConstraintLayout) rootView;
            id = R.id.error_iv;
            ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
            if (errorIv == null) {
                break missingId;
            }

            id = R.id.error_tv;
            TextView errorTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.refresh_btn;
            TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as errorContainer.
            return new CommonErrorViewBinding((ConstraintLayout) rootView, errorContainer, errorIv, errorTv,
                    refreshBtn);
        }
        // id is assigned only by the child lookups, so the reported name is always one of
        // error_iv, error_tv or refresh_btn.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Runs only if the helper call above returns normally.
        return null;
    }
}
