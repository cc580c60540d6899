/*
 * Holds typed references to the three child views of the activity_my_friends layout: a tab strip,
 * a top bar and a ViewPager. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each id under the root and reports the first missing one by resource name,
 * and the root must be a ConstraintLayout.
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
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

public final class ActivityMyFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainPagerSlidingTabStrip mTabLayout;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ViewPager vpFragments;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMyFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainPagerSlidingTabStrip mTabLayout, @NonNull TopBarView topBar,
      @NonNull ViewPager vpFragments) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.topBar = topBar;
    this.vpFragments = vpFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so root is the inflated layout rather than parent. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the error.
    int id;
    // Lookups run in the order mTabLayout, top_bar, vp_fragments; the first null ends the block
    // and leaves its id for the error message.
    missingId: {
      id = R.id.mTabLayout;
      MainPagerSlidingTabStrip mTabLayout = (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vp_fragments;
      // This is the androidx.viewpager ViewPager, not ViewPager2, so the layout must use that
      // class for the cast to pass.
      ViewPager vpFragments = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpFragments == null) {
        break missingId;
      }

      return new ActivityMyFriendsBinding((ConstraintLayout) rootView, mTabLayout, topBar,
          vpFragments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Required because the compiler treats the helper call as one that may complete normally.
    return null;
  }
}
