/*
 * Binds the custom_tab_strip_item layout to its single required name text, with the
 * ConstraintLayout root reachable through getRoot; both inflate overloads end in bind.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

public final class CustomTabStripItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTabName;

    private CustomTabStripItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root is left detached.
     */
    @NonNull
    public static CustomTabStripItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent for addView; the inflater is always told not to
     * attach.
     */
    @NonNull
    public static CustomTabStripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_tab_strip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabStripItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so a failure here always reports tv_tab_name.
            id = R.id.tv_tab_name;
            TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new CustomTabStripItemBinding((ConstraintLayout) rootView, tvTabName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Runs only if the helper call above returns normally.
        return null;
    }
}
