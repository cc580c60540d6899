/*
 * Binds the room_manager_tab_strip_item layout, a RelativeLayout holding a tab indicator view and
 * a tab-name TextView. inflate creates the views and calls bind, which finds iv_tab_indicator and
 * then tv_tab_name and fails with the name of whichever is missing first.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * ClassName：RoomManagerTabStripItemBinding
 * PackageName：chat.bithouse.kachi.biz.baseui.databinding
 */
public final class RoomManagerTabStripItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so whatever view type the layout uses for iv_tab_indicator is
     * accepted without a cast.
     */
    @NonNull
    public final View ivTabIndicator;

    @NonNull
    public final TextView tvTabName;

    private RoomManagerTabStripItemBinding(@NonNull RelativeLayout rootView,
            @NonNull View ivTabIndicator, @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.ivTabIndicator = ivTabIndicator;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomManagerTabStripItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomManagerTabStripItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, while attaching is left to the check
        // below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.room_manager_tab_strip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomManagerTabStripItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is assigned before each lookup so the failure path can name the view that was not
            // found. If the indicator is missing, the search stops before tv_tab_name.
            id = R.id.iv_tab_indicator;
            View ivTabIndicator = ViewBindings.findChildViewById(rootView, R.id.iv_tab_indicator);
            if (ivTabIndicator == null) {
                break missingId;
            }

            id = R.id.tv_tab_name;
            TextView tvTabName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tab_name);
            if (tvTabName == null) {
                break missingId;
            }

            // Only the TextView and the root need casts, and the root cast requires rootView to be
            // a RelativeLayout.
            return new RoomManagerTabStripItemBinding((RelativeLayout) rootView, ivTabIndicator, tvTabName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
