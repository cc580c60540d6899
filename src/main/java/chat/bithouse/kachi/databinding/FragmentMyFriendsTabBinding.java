/*
 * Binds the friends tab layout, whose root is a SmartRefreshLayout pull-to-refresh container, to
 * typed fields. inflate inflates R.layout.fragment_my_friends_tab and passes the root to bind,
 * which finds the two required children and reports the first missing ID. The refresh layout is
 * both the root and the subTabPullrefresh field.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentMyFriendsTabBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout feedLivesContainer;

    @NonNull
    public final RecyclerView rvTabItems;

    /**
     * Same object as rootView: bind assigns the cast root to both, because in this layout the
     * refresh layout is the root view rather than a child.
     */
    @NonNull
    public final SmartRefreshLayout subTabPullrefresh;

    public static FragmentMyFriendsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyFriendsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to supply layout params; attachToRoot false keeps the returned
        // view as the layout root that bind expects, and a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_my_friends_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyFriendsTabBinding bind(@NonNull View rootView) {
        int id = R.id.feed_lives_container;
        ConstraintLayout feedLivesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (feedLivesContainer != null) {
            id = R.id.rv_tab_items;
            RecyclerView rvTabItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTabItems != null) {
                // Cast rather than looked up, because findChildViewById searches below the root
                // and would not match the root's own ID.
                SmartRefreshLayout subTabPullrefresh = (SmartRefreshLayout) rootView;

                return new FragmentMyFriendsTabBinding((SmartRefreshLayout) rootView, feedLivesContainer,
                        rvTabItems, subTabPullrefresh);
            }
        }
        // id holds feed_lives_container or rv_tab_items, whichever was checked last, so the
        // message names the view that was missing.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    private FragmentMyFriendsTabBinding(@NonNull SmartRefreshLayout rootView,
                                        @NonNull ConstraintLayout feedLivesContainer,
                                        @NonNull RecyclerView rvTabItems,
                                        @NonNull SmartRefreshLayout subTabPullrefresh) {
        this.rootView = rootView;
        this.feedLivesContainer = feedLivesContainer;
        this.rvTabItems = rvTabItems;
        this.subTabPullrefresh = subTabPullrefresh;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

}
