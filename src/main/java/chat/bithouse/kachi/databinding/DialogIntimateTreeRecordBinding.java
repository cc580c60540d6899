/*
 * Inflates dialog_intimate_tree_record and binds a tab strip and a ViewPager under a
 * ConstraintLayout root. The container field is the root view itself, taken by a cast rather than
 * a lookup, so only two children can be missing. inflate feeds the new tree to bind, bind fills
 * the private constructor, and callers reach the views through the public fields.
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
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.CommPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

public final class DialogIntimateTreeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommPagerSlidingTabStrip mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * rootView and container receive the same object from bind, so getRoot() and container refer to
   * one view.
   */
  private DialogIntimateTreeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CommPagerSlidingTabStrip mTabLayout,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.container = container;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogIntimateTreeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the new tree has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static DialogIntimateTreeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_intimate_tree_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogIntimateTreeRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than reaching the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If mTabLayout and mViewPager are both absent, only mTabLayout is named, since the block
      // exits at the first null.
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

      return new DialogIntimateTreeRecordBinding((ConstraintLayout) rootView, container, mTabLayout,
          mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
