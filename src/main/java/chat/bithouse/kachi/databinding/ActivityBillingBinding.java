/*
 * Binds the billing screen layout to typed fields. inflate() expands R.layout.activity_billing,
 * optionally adds it to a parent, then hands the root to bind(). bind() looks up each required
 * child by id and builds an immutable holder. The root must be a ConstraintLayout, and if the tab
 * strip, pager or top bar is absent, binding stops with a message naming the first missing id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

public final class ActivityBillingBinding implements ViewBinding {
  /**
   * Same object as clRoot, because bind() casts the root view itself for both fields.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clRoot;

  public final MainPagerSlidingTabStrip mTabLayout;

  public final ViewPager mViewPager;

  public final TopBarView topBar;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the returned root is not yet part of any view hierarchy.
   */
  public static ActivityBillingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityBillingBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
      MainPagerSlidingTabStrip mTabLayout, ViewPager mViewPager,
      TopBarView topBar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.topBar = topBar;
  }

  public static ActivityBillingBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as clRoot, so this cast runs before any lookup, and a root of another
      // type fails here with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.mTabLayout;
      MainPagerSlidingTabStrip mTabLayout = (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityBillingBinding((ConstraintLayout) rootView, clRoot, mTabLayout,
          mViewPager, topBar);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // a missing pager after a found tab strip gives a name ending in id/mViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ActivityBillingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for that
    // parent while leaving the add to the next step; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
