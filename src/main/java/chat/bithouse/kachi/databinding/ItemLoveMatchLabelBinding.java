/*
 * Binds the item_love_match_label layout, whose only required child is the label text view.
 * inflate always hands the new root to bind, which checks that one id before building the wrapper.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemLoveMatchLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLabel;

    private ItemLoveMatchLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoveMatchLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-derived layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoveMatchLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added by hand only when asked. A true flag with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.item_love_match_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoveMatchLabelBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // With a single lookup, a break always means tv_label was the id that was not found.
        missingId: {
            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is anything other than a
            // ConstraintLayout.
            return new ItemLoveMatchLabelBinding((ConstraintLayout) rootView, tvLabel);
        }
        // Turns the failed id back into its resource name for the message, for example
        // package:id/tv_label.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
