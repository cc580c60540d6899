/*
 * Wraps the dialog_comm_network_error layout in typed, final references to its RelativeLayout
 * root, two TextViews and one LinearLayout. Either inflate overload builds the tree from the
 * layout resource and passes it to bind. bind can also be called directly on a tree inflated
 * elsewhere, as long as that tree has the same ids and view types. bind resolves the children
 * first and calls the private constructor only once all three are found.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogCommNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelTV;

    @NonNull
    public final TextView confirmTV;

    @NonNull
    public final LinearLayout contentLL;

    private DialogCommNetworkErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTV,
            @NonNull TextView confirmTV, @NonNull LinearLayout contentLL) {
        this.rootView = rootView;
        this.cancelTV = cancelTV;
        this.confirmTV = confirmTV;
        this.contentLL = contentLL;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogCommNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so it only shapes the root's
        // layout params. Attaching happens by hand below, and asking for it with a null parent
        // fails in addView with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_comm_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommNetworkErrorBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is written before each lookup, so when a break leaves the block it still holds
            // the id that failed.
            id = R.id.cancelTV;
            TextView cancelTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancelTV);
            if (cancelTV == null) {
                break missingId;
            }

            id = R.id.confirmTV;
            TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmTV);
            if (confirmTV == null) {
                break missingId;
            }

            id = R.id.contentLL;
            LinearLayout contentLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentLL);
            if (contentLL == null) {
                break missingId;
            }

            // The cast demands a RelativeLayout root; a layout whose root is another type throws
            // ClassCastException here.
            return new DialogCommNetworkErrorBinding((RelativeLayout) rootView, cancelTV, confirmTV, contentLL);
        }
        // getResourceName returns package:type/entry, so a layout lacking confirmTV produces
        // "Missing required view with ID: <package>:id/confirmTV".
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
