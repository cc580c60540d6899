/*
 * Binds the pop_message_more layout: a LinearLayout root with an arrow ImageView, an inner
 * LinearLayout topView, and four TextViews for copy, delete, report and revoke. inflate turns the
 * layout into views and hands the root to bind, which requires all six children and builds the
 * binding from them. Callers reach the actions through the public final fields. Each is set once
 * in the private constructor and tied to the one view tree passed to bind.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * ClassName：PopMessageMoreBinding
 * PackageName：chat.bithouse.kachi.biz.baseui.databinding
 */
public final class PopMessageMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIV;

    @NonNull
    public final TextView copyTV;

    @NonNull
    public final TextView deleteTV;

    @NonNull
    public final TextView reportTV;

    @NonNull
    public final TextView revokeTV;

    /**
     * Unlike the root, topView is a separate child found by id, so the layout must contain a view
     * with the id topView.
     */
    @NonNull
    public final LinearLayout topView;

    private PopMessageMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIV,
            @NonNull TextView copyTV, @NonNull TextView deleteTV, @NonNull TextView reportTV,
            @NonNull TextView revokeTV, @NonNull LinearLayout topView) {
        this.rootView = rootView;
        this.arrowIV = arrowIV;
        this.copyTV = copyTV;
        this.deleteTV = deleteTV;
        this.reportTV = reportTV;
        this.revokeTV = revokeTV;
        this.topView = topView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // The attach is done below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_message_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMessageMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in a fixed order: arrowIV, copyTV, deleteTV, reportTV, revokeTV, topView.
        // The first null result ends the block with id set to that view, so later views are never
        // searched. For example, a layout lacking both reportTV and topView reports only reportTV.
        missingId: {
            id = R.id.arrowIV;
            ImageView arrowIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowIV);
            if (arrowIV == null) {
                break missingId;
            }

            id = R.id.copyTV;
            TextView copyTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.copyTV);
            if (copyTV == null) {
                break missingId;
            }

            id = R.id.deleteTV;
            TextView deleteTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.deleteTV);
            if (deleteTV == null) {
                break missingId;
            }

            id = R.id.reportTV;
            TextView reportTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.reportTV);
            if (reportTV == null) {
                break missingId;
            }

            id = R.id.revokeTV;
            TextView revokeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.revokeTV);
            if (revokeTV == null) {
                break missingId;
            }

            id = R.id.topView;
            LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.topView);
            if (topView == null) {
                break missingId;
            }

            return new PopMessageMoreBinding((LinearLayout) rootView, arrowIV, copyTV, deleteTV,
                    reportTV, revokeTV, topView);
        }
        // getResourceName turns the numeric id of the failed lookup into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
