/*
 * Binds the fragment_main_message_friends layout, a ConstraintLayout root holding a tab strip, a
 * top background view and a ViewPager2, to typed fields. Both inflate overloads feed bind, which
 * looks up the three children in order. It either builds the instance or reports the first id it
 * could not find through ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

public final class FragmentMainMessageFriendsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final MainPagerSlidingTabStrip mTabLayout;
    
    /**
     * Kept as a plain View; bind does not cast it, so any view type with the v_top_bg id is
     * accepted.
     */
    @NonNull
    public final View vTopBg;
    
    @NonNull
    public final ViewPager2 vpFragments;
    
    private FragmentMainMessageFriendsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MainPagerSlidingTabStrip mTabLayout, @NonNull View vTopBg,
            @NonNull ViewPager2 vpFragments) {
        this.rootView = rootView;
        this.mTabLayout = mTabLayout;
        this.vTopBg = vTopBg;
        this.vpFragments = vpFragments;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentMainMessageFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Passing parent with false lets the inflater size the root for that parent while addView does
     * the attaching; attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static FragmentMainMessageFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_message_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentMainMessageFriendsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break out of this block leaves the failed id behind;
        // mTabLayout is checked first, so it is the one named when several views are missing.
        missingId: {
            id = R.id.mTabLayout;
            MainPagerSlidingTabStrip mTabLayout = (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
            if (mTabLayout == null) {
                break missingId;
            }
            
            id = R.id.v_top_bg;
            View vTopBg = ViewBindings.findChildViewById(rootView, id);
            if (vTopBg == null) {
                break missingId;
            }
            
            id = R.id.vp_fragments;
            ViewPager2 vpFragments = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpFragments == null) {
                break missingId;
            }
            
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // even though all three children were found.
            return new FragmentMainMessageFriendsBinding((ConstraintLayout) rootView, mTabLayout,
                    vTopBg, vpFragments);
        }
        // The id becomes its full resource name, such as one ending in id/vp_fragments, for the
        // report.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
