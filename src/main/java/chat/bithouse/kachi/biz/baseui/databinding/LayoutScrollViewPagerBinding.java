/*
 * Wraps the scroll pager layout, a RelativeLayout root with a ViewPager and a LinearLayout for
 * indicator dots, and exposes both as fields. Callers either inflate the layout through one of the
 * inflate overloads or call bind on an existing root. Both paths end in bind, which finds each
 * child by ID, casts it to its declared widget type and passes the results to the private
 * constructor. The class only wires up views; filling the pager or adding dots is left to the
 * caller.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the layout {@code layout/layout_scroll_view_pager.xml}. See {@link ViewBinding}
 * for more details.
 */
public final class LayoutScrollViewPagerBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to RelativeLayout by the cast at the end of
   * bind.
   */
  private final RelativeLayout rootView;

  public final LinearLayout widgetIndicatorDot;

  public final ViewPager widgetViewpager;

  public static LayoutScrollViewPagerBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  private LayoutScrollViewPagerBinding(RelativeLayout rootView,
      LinearLayout widgetIndicatorDot, ViewPager widgetViewpager) {
    this.rootView = rootView;
    this.widgetIndicatorDot = widgetIndicatorDot;
    this.widgetViewpager = widgetViewpager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutScrollViewPagerBinding bind(View view) {
    LinearLayout widgetIndicatorDot;
    int id_widget_indicator_dot;
    ViewPager widgetViewpager;
    int id_widget_viewpager;

    id_widget_indicator_dot = R.id.widget_indicator_dot;
    // findChildViewById returns a plain View, so this cast assumes the layout declares
    // widget_indicator_dot as a LinearLayout; a different widget type throws ClassCastException
    // instead of reaching the null check.
    widgetIndicatorDot = (LinearLayout) ViewBindings.findChildViewById(view, id_widget_indicator_dot);
    if (widgetIndicatorDot == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_widget_indicator_dot))); return null; }

    id_widget_viewpager = R.id.widget_viewpager;
    // The same rule holds here: this cast expects the androidx ViewPager class, so a layout that
    // uses a different pager widget under this ID fails on the cast.
    widgetViewpager = (ViewPager) ViewBindings.findChildViewById(view, id_widget_viewpager);
    if (widgetViewpager == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_widget_viewpager))); return null; }

    // This point is reached only when both lookups found a view. The root cast then needs a
    // RelativeLayout.
    return new LayoutScrollViewPagerBinding((RelativeLayout) view, widgetIndicatorDot, widgetViewpager);
  }

  public static LayoutScrollViewPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind sees a detached root. parent, if given, only
    // decides the layout params, and addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.layout_scroll_view_pager, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
