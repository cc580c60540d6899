package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Binding for layout_message_notify_view. The fields root and rootView hold the same view, because
 * bind passes the cast root into both constructor slots.
 */
public final class LayoutMessageNotifyViewBinding implements ViewBinding {
    public final ImageView logoIV;
    public final TextView messageNumTV;

    private final ConstraintLayout rootView;
    public final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMessageNotifyViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private LayoutMessageNotifyViewBinding(ConstraintLayout rootView, ImageView logoIV, TextView messageNumTV, ConstraintLayout root) {
        this.rootView = rootView;
        this.logoIV = logoIV;
        this.messageNumTV = messageNumTV;
        this.root = root;
    }

    /**
     * Each lookup must return non-null before the next one runs. id is set before each lookup, so
     * the error message names the first id that came back null. The root is cast only after both
     * children are found.
     */
    public static LayoutMessageNotifyViewBinding bind(View view) {
        int id = R.id.logoIV;
        ImageView logoIV = (ImageView) ViewBindings.findChildViewById(view, R.id.logoIV);
        if (logoIV != null) {
            id = R.id.messageNumTV;
            TextView messageNumTV = (TextView) ViewBindings.findChildViewById(view, R.id.messageNumTV);
            if (messageNumTV != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                return new LayoutMessageNotifyViewBinding(root, logoIV, messageNumTV, root);
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static LayoutMessageNotifyViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // so bind gets the right view. viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_message_notify_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
