/*
 * Binds the views of the activity_gift_wall layout to typed fields, so callers reach them without
 * doing their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind casts the root, finds each required child by id, and stops at the first id it cannot find.
 * If every child is found, bind passes all the views to the private constructor, and the fields
 * never change after that.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityGiftWallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both constructor arguments;
     * getRoot and clRoot give back one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView rvGiftWall;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final AppCompatTextView tvSchedule;

    /**
     * Typed as plain View, so bind does no cast and any view type under this id is accepted.
     */
    @NonNull
    public final View vTopPlaceholder;

    private ActivityGiftWallBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clRoot,
        @NonNull RecyclerView rvGiftWall,
        @NonNull TopBarView topBar,
        @NonNull AppCompatTextView tvSchedule,
        @NonNull View vTopPlaceholder
    ) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.rvGiftWall = rvGiftWall;
        this.topBar = topBar;
        this.tvSchedule = tvSchedule;
        this.vTopPlaceholder = vTopPlaceholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftWallBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false, so the inflater returns the layout root itself; a non-null parent
        // still supplies the root's layout params, and addView attaches it below. attachToParent
        // true therefore needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_gift_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftWallBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
        // even when every child id is present.
        final ConstraintLayout clRoot = (ConstraintLayout) rootView;
        int viewId;

        // Lookups run in this fixed order and return at the first miss, so with both top_bar and
        // tv_schedule absent only top_bar is named.
        viewId = R.id.rv_gift_wall;
        final RecyclerView rvGiftWall = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (rvGiftWall == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.top_bar;
        final TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, viewId);
        if (topBar == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.tv_schedule;
        final AppCompatTextView tvSchedule = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvSchedule == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.v_top_placeholder;
        final View vTopPlaceholder = ViewBindings.findChildViewById(rootView, viewId);
        if (vTopPlaceholder == null) {
            return throwMissingId(rootView, viewId);
        }

        return new ActivityGiftWallBinding(clRoot, clRoot, rvGiftWall, topBar, tvSchedule, vTopPlaceholder);
    }

    /**
     * Turns the id into its resource name, of the form chat.bithouse.kachi:id/top_bar, and passes
     * the message to ThrowHelperAdapter.throwNullPointer; the null return is reached only if that
     * call returns.
     */
    private static ActivityGiftWallBinding throwMissingId(@NonNull View rootView, int missingId) {
        final String resourceName = rootView.getResources().getResourceName(missingId);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
