/*
 * Binds the item_user_label layout, one text view inside a ConstraintLayout root. inflate builds
 * and optionally attaches the tree, then bind finds tv_label and builds the binding from it.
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

public final class ItemUserLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvLabel;

    private ItemUserLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserLabelBinding bind(@NonNull View rootView) {
        // There is only one required child, so the id is used directly and no id variable is
        // tracked.
        TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
        if (tvLabel != null) {
            // The root is cast only after tv_label was found, so the root must be a
            // ConstraintLayout on this path.
            return new ItemUserLabelBinding((ConstraintLayout) rootView, tvLabel);
        }
        // The message always names tv_label, the only id this method looks up.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_label)));
        return null;
    }
}
