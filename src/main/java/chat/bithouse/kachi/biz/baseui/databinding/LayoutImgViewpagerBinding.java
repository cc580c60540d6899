/*
 * Binds the layout_img_viewpager layout, a RelativeLayout root holding widget_indicator_dot, a
 * LinearLayout, and widget_viewpager, a ViewPager. The inflate overloads create the tree, and bind
 * resolves the indicator first and then the pager. A holder is returned only when both children
 * are found with those types.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LayoutImgViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout widgetIndicatorDot;

  @NonNull
  public final ViewPager widgetViewpager;

  private LayoutImgViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout widgetIndicatorDot, @NonNull ViewPager widgetViewpager) {
    this.rootView = rootView;
    this.widgetIndicatorDot = widgetIndicatorDot;
    this.widgetViewpager = widgetViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; the true branch adds the root to parent
   * directly.
   */
  @NonNull
  public static LayoutImgViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_img_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is searched first, so a layout lacking both children reports
    // widget_indicator_dot, and widget_viewpager is never looked up.
    missingId: {
      id = R.id.widget_indicator_dot;
      LinearLayout widgetIndicatorDot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetIndicatorDot == null) {
        break missingId;
      }

      id = R.id.widget_viewpager;
      // Cast to the androidx ViewPager; another pager class under this id throws
      // ClassCastException.
      ViewPager widgetViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (widgetViewpager == null) {
        break missingId;
      }

      // This holder's root is a RelativeLayout, so a root of another type fails this cast after
      // both lookups succeed.
      return new LayoutImgViewpagerBinding((RelativeLayout) rootView, widgetIndicatorDot,
          widgetViewpager);
    }
    // The reported name ends in id/widget_viewpager when only the pager is missing, or
    // id/widget_indicator_dot when the indicator is.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
