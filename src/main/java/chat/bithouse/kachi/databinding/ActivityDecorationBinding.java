/*
 * Binds the views of the activity_decoration layout. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up the tab strip, the view pager and the top bar by id,
 * then wraps them with the root in one holder whose fields never change. The lookups run in a
 * fixed order and stop at the first one that returns null, and that view's resource name goes into
 * the error message.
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
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.CommPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

public final class ActivityDecorationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to ConstraintLayout,
   * so a root of any other class fails at that cast rather than in a lookup.
   */
  private final ConstraintLayout rootView;

  public final CommPagerSlidingTabStrip mTabLayout;

  public final ViewPager mViewPager;

  public final TopBarView topBar;

  private ActivityDecorationBinding(ConstraintLayout rootView,
      CommPagerSlidingTabStrip mTabLayout, ViewPager mViewPager,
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

  public static ActivityDecorationBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityDecorationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the explicit
    // addView below does any attaching. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDecorationBinding bind(View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported
    int id;
    // Each null lookup breaks out of this block while id still holds the failed view's id.
    // Reaching the return means all three views were found.
    missingId: {
      id = R.id.mTabLayout;
      CommPagerSlidingTabStrip mTabLayout = (CommPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityDecorationBinding((ConstraintLayout) rootView, mTabLayout, mViewPager,
          topBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call returns, in which case the caller gets null instead of a
    // binding.
    return null;
  }
}
