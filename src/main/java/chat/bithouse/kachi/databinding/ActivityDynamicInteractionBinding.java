/*
 * Binds the activity_dynamic_interaction layout. inflate builds the tree and hands its root to
 * bind. bind looks up a MainPagerSlidingTabStrip, a ViewPager and a TopBarView by id and keeps
 * them with the root in a holder whose fields are final. The lookups go in order and stop at the
 * first null result, and that view's resource name is put into the error message.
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

public final class ActivityDynamicInteractionBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another
   * class fails at that cast.
   */
  private final ConstraintLayout rootView;

  public final MainPagerSlidingTabStrip mTabLayout;

  public final ViewPager mViewPager;

  public final TopBarView topBar;

  private ActivityDynamicInteractionBinding(ConstraintLayout rootView,
      MainPagerSlidingTabStrip mTabLayout, ViewPager mViewPager,
      TopBarView topBar) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDynamicInteractionBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityDynamicInteractionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDynamicInteractionBinding bind(View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported
    int id;
    // A null lookup breaks out with id still set to that view's id. Falling through to the return
    // means all three views exist.
    missingId: {
      id = R.id.mTabLayout;
      // Cast to the main tab strip type, so a different tab strip class with this id throws
      // ClassCastException here.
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

      return new ActivityDynamicInteractionBinding((ConstraintLayout) rootView, mTabLayout,
          mViewPager, topBar);
    }
    // getResourceName expands the id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call returns, leaving the caller with null.
    return null;
  }
}
