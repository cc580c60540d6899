/*
 * Wraps the party_category_tab_strip_item layout, a ConstraintLayout root holding a single
 * tab-name TextView. The inflate overloads inflate the layout and hand it to bind, which finds the
 * TextView by id and builds the binding or reports the missing id.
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
 * ClassName：PartyCategoryTabStripItemBinding
 * PackageName：chat.bithouse.kachi.biz.baseui.databinding
 */
public final class PartyCategoryTabStripItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTabName;

    private PartyCategoryTabStripItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartyCategoryTabStripItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartyCategoryTabStripItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with attach set to false lets the parent supply layout
        // params. A true attachToParent then adds the view by hand, so parent must not be null in
        // that case.
        View root = inflater.inflate(R.layout.party_category_tab_strip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartyCategoryTabStripItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With only one required child, id is set once, and a missing tv_tab_name leaves the block
        // with that id's resource name going into the message.
        missingId: {
            id = R.id.tv_tab_name;
            TextView tvTabName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tab_name);
            if (tvTabName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a ConstraintLayout, for
            // example when bind is called on a view from another layout.
            return new PartyCategoryTabStripItemBinding((ConstraintLayout) rootView, tvTabName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
