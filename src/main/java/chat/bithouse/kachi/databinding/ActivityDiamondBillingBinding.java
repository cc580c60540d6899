/*
 * Wraps the inflated activity_diamond_billing layout as typed view references. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by ID and stores them
 * in a new instance only when all are found. The layout's root doubles as clRoot, so getRoot and
 * clRoot return the same ConstraintLayout.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDiamondBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MainPagerSlidingTabStrip mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TopBarView topBar;

  private ActivityDiamondBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MainPagerSlidingTabStrip mTabLayout,
      @NonNull ViewPager mViewPager, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root still gets layout params from parent, then
    // attaches it by hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diamond_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondBillingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first lookup that returns null; id then holds that
    // lookup's ID, because id is assigned before each lookup.
    missingId: {
      // Requires the layout root to be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.mTabLayout;
      MainPagerSlidingTabStrip mTabLayout =
          (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, R.id.mTabLayout);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.mViewPager);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, R.id.topBar);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityDiamondBillingBinding((ConstraintLayout) rootView, clRoot, mTabLayout,
          mViewPager, topBar);
    }
    // Reached only through break; the numeric ID is turned into its resource name for the report.
    String missingId =rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
