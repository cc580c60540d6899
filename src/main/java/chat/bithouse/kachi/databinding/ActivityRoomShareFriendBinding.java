/*
 * Binds the activity_room_share_friend layout, whose ConstraintLayout root is exposed both through
 * getRoot and as clRoot. The inflate methods build the layout and pass its root to bind. bind
 * casts the root first and then finds five children by ID, including a MainPagerSlidingTabStrip
 * and a ViewPager. The binding is built only if all five are present; otherwise the first missing
 * ID is reported by its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

public final class ActivityRoomShareFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind takes it from the root by cast instead of an ID
     * lookup.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clShareBt;

    @NonNull
    public final MainPagerSlidingTabStrip mTabLayout;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final AppCompatTextView tvShare;

    @NonNull
    public final ViewPager vpFragments;

    private ActivityRoomShareFriendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clShareBt,
            @NonNull MainPagerSlidingTabStrip mTabLayout, @NonNull TopBarView topBar,
            @NonNull AppCompatTextView tvShare, @NonNull ViewPager vpFragments) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.clShareBt = clShareBt;
        this.mTabLayout = mTabLayout;
        this.topBar = topBar;
        this.tvShare = tvShare;
        this.vpFragments = vpFragments;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with addView after
     * inflation rather than by the inflater.
     */
    @NonNull
    public static ActivityRoomShareFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_share_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomShareFriendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing child can be reported.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.cl_share_bt;
            ConstraintLayout clShareBt = ViewBindings.findChildViewById(rootView, R.id.cl_share_bt);
            if (clShareBt == null) {
                break missingId;
            }

            // The lookup uses R.id.mTabLayout, an ID spelled in camel case, unlike the snake-case
            // IDs around it.
            id = R.id.mTabLayout;
            MainPagerSlidingTabStrip mTabLayout = ViewBindings.findChildViewById(rootView, R.id.mTabLayout);
            if (mTabLayout == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_share;
            AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tv_share);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.vp_fragments;
            ViewPager vpFragments = ViewBindings.findChildViewById(rootView, R.id.vp_fragments);
            if (vpFragments == null) {
                break missingId;
            }

            return new ActivityRoomShareFriendBinding((ConstraintLayout) rootView, clRoot,
                    clShareBt, mTabLayout, topBar, tvShare, vpFragments);
        }
        // When, say, tv_share is missing, id still holds R.id.tv_share and getResourceName yields
        // its full resource name for the message; vp_fragments is then never checked.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        return null;
    }
}
