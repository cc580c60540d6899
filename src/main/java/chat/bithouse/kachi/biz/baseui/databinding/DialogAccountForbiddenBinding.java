/*
 * Binds the dialog_account_forbidden layout to eight required child views: three image views
 * (closeIV, topBgIV, warnIconIV), four text views (confirmTV, contentTV, diamondIV, titleTV) and
 * the contentView container. inflate builds the tree and defers to bind. bind resolves the ids one
 * by one and builds the holder only when all eight are found. The first missing id stops the
 * lookups and is reported by its resource name.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogAccountForbiddenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeIV;

    @NonNull
    public final AppCompatTextView confirmTV;

    @NonNull
    public final TextView contentTV;

    /**
     * A separate child looked up by id, not the root; the root stays private in rootView.
     */
    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Declared as TextView, so the view under R.id.diamondIV must be a TextView or a subclass, or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final TextView diamondIV;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final AppCompatImageView topBgIV;

    @NonNull
    public final ImageView warnIconIV;

    /**
     * Private, so only bind creates instances, and only after all eight views have been found.
     */
    private DialogAccountForbiddenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeIV,
            @NonNull AppCompatTextView confirmTV,
            @NonNull TextView contentTV,
            @NonNull ConstraintLayout contentView,
            @NonNull TextView diamondIV,
            @NonNull TextView titleTV,
            @NonNull AppCompatImageView topBgIV,
            @NonNull ImageView warnIconIV) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.confirmTV = confirmTV;
        this.contentTV = contentTV;
        this.contentView = contentView;
        this.diamondIV = diamondIV;
        this.titleTV = titleTV;
        this.topBgIV = topBgIV;
        this.warnIconIV = warnIconIV;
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
    public static DialogAccountForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView; otherwise the parent is used only
     * for layout params.
     */
    @NonNull
    public static DialogAccountForbiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_account_forbidden, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eight lookups run in a fixed order; each sets id before searching, so the break leaves id on
     * the view that was not found.
     */
    @NonNull
    public static DialogAccountForbiddenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeIV;
            AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }

            id = R.id.confirmTV;
            // Unlike the plain TextView fields this needs an AppCompatTextView, so a view under
            // this id that is only a TextView fails the assignment with ClassCastException.
            AppCompatTextView confirmTV = ViewBindings.findChildViewById(rootView, id);
            if (confirmTV == null) {
                break missingId;
            }

            id = R.id.contentTV;
            TextView contentTV = ViewBindings.findChildViewById(rootView, id);
            if (contentTV == null) {
                break missingId;
            }

            id = R.id.contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.diamondIV;
            TextView diamondIV = ViewBindings.findChildViewById(rootView, id);
            if (diamondIV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.topBgIV;
            AppCompatImageView topBgIV = ViewBindings.findChildViewById(rootView, id);
            if (topBgIV == null) {
                break missingId;
            }

            id = R.id.warnIconIV;
            ImageView warnIconIV = ViewBindings.findChildViewById(rootView, id);
            if (warnIconIV == null) {
                break missingId;
            }

            // Reached only when all eight views are non-null; the root must be a ConstraintLayout
            // for the cast to pass.
            return new DialogAccountForbiddenBinding((ConstraintLayout) rootView, closeIV, confirmTV, contentTV,
                    contentView, diamondIV, titleTV, topBgIV, warnIconIV);
        }
        // Example: if topBgIV and warnIconIV are both missing, the lookups stop at topBgIV, so
        // only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Runs only if the helper call above returns normally.
        return null;
    }
}
