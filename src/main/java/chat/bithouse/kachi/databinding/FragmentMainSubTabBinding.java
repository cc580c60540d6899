/*
 * Binds the fragment_main_sub_tab layout, whose root is a SmartRefreshLayout, to typed fields.
 * These are a ConstraintLayout container, a RecyclerView found in the tree, and the root again as
 * subTabPullrefresh. Both inflate overloads end in bind, which reports the first missing child id
 * through ThrowHelperAdapter.throwNullPointer.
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

public final class FragmentMainSubTabBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;
    
    @NonNull
    public final ConstraintLayout feedLivesContainer;
    
    @NonNull
    public final RecyclerView rvTabItems;
    
    /**
     * Refers to the root itself, the same object getRoot returns.
     */
    @NonNull
    public final SmartRefreshLayout subTabPullrefresh;
    
    private FragmentMainSubTabBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull ConstraintLayout feedLivesContainer, @NonNull RecyclerView rvTabItems,
            @NonNull SmartRefreshLayout subTabPullrefresh) {
        this.rootView = rootView;
        this.feedLivesContainer = feedLivesContainer;
        this.rvTabItems = rvTabItems;
        this.subTabPullrefresh = subTabPullrefresh;
    }
    
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentMainSubTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Passing parent with false lets the inflater pick layout params for that parent; attaching
     * then happens through addView, which needs a non-null parent.
     */
    @NonNull
    public static FragmentMainSubTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_sub_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentMainSubTabBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the two lookups, so breaking out names feed_lives_container if
        // that view is missing, and rv_tab_items otherwise.
        missingId: {
            id = R.id.feed_lives_container;
            ConstraintLayout feedLivesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (feedLivesContainer == null) {
                break missingId;
            }
            
            id = R.id.rv_tab_items;
            RecyclerView rvTabItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTabItems == null) {
                break missingId;
            }
            
            // Cast instead of looked up; a root that is not a SmartRefreshLayout throws
            // ClassCastException here, after both child lookups have succeeded.
            SmartRefreshLayout subTabPullrefresh = (SmartRefreshLayout) rootView;
            
            return new FragmentMainSubTabBinding((SmartRefreshLayout) rootView, feedLivesContainer,
                    rvTabItems, subTabPullrefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
