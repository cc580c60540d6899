/*
 * Binds the unset_tag_item_view layout, a ConstraintLayout holding one TextView for a tag name.
 * inflate builds the view and calls bind, which finds tv_tag_name and wraps it with the root, or
 * reports that id as missing.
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

/**
 * ClassName：UnsetTagItemViewBinding
 * PackageName：chat.bithouse.kachi.biz.baseui.databinding
 */
public final class UnsetTagItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTagName;

    private UnsetTagItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnsetTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnsetTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can supply layout params. Attaching is
        // done below by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.unset_tag_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnsetTagItemViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With one required view, the only way out of this block without returning is a missing
        // tv_tag_name, so the message always names that id.
        missingId: {
            id = R.id.tv_tag_name;
            TextView tvTagName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tag_name);
            if (tvTagName == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // even though the TextView was found.
            return new UnsetTagItemViewBinding((ConstraintLayout) rootView, tvTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
