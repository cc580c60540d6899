/*
 * Binds the activity_user_vehicle layout to its ConstraintLayout root, a RecyclerView and a
 * TopBarView. inflate inflates the layout and passes it to bind. bind requires both children by id
 * and, on the first missing one, hands a message with its resource name to
 * ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityUserVehicleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mList;

    @NonNull
    public final TopBarView topBar;

    /**
     * Private; bind is the only caller, and it calls only after both lookups succeed.
     */
    private ActivityUserVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mList,
            @NonNull TopBarView topBar) {
        this.rootView = rootView;
        this.mList = mList;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root. parent only supplies
        // layout params, unless attachToParent adds the root to it.
        View root = inflater.inflate(R.layout.activity_user_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserVehicleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mList;
            RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mList == null) {
                break missingId;
            }

            // Uses R.id.topBar, a different id from the top_bar looked up by the other bindings
            // here, so the layout must use this exact id.
            id = R.id.topBar;
            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only at this point, after both children have
            // been found.
            return new ActivityUserVehicleBinding((ConstraintLayout) rootView, mList, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
