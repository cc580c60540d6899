/*
 * Turns the user_label_item layout into a holder for its root, an ImageView and a TextView. The
 * inflate overloads produce the tree and delegate to bind. bind finds iv_check and then tv_name,
 * and either returns a complete holder or reports the first missing ID.
 */
package chat.bithouse.kachi.databinding;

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

public final class UserLabelItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvName;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private UserLabelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvName = tvName;
    }

    @NonNull
    public static UserLabelItemBinding bind(@NonNull View view) {
        // Set before each lookup, so after a break it names the view that was not found. For
        // example, if iv_check is present and tv_name is not, the message names tv_name.
        int id;
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break missingId;
            }

            // Both lookups succeeded. The root is cast to ConstraintLayout, so the layout's top
            // element must be of that type.
            return new UserLabelItemBinding((ConstraintLayout) view, ivCheck, tvName);
        }
        // Reached only on a failed lookup. The resource name of id becomes part of the message
        // passed to ThrowHelperAdapter.throwNullPointer.
        String missingId = view.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @NonNull
    public static UserLabelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        @NonNull
        View view = inflater.inflate(R.layout.user_label_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
