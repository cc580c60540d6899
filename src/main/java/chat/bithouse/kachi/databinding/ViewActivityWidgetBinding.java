/*
 * Binds the view_activity_widget layout, a FrameLayout root holding one AutoScrollViewPager, into
 * typed fields so callers reach the pager without their own lookups. Both inflate overloads
 * inflate the layout detached, optionally add the root to the parent, then pass it to bind, which
 * finds the pager by ID and reports its resource name if it is absent.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.AutoScrollViewPager;

import unnamed.ThrowHelperAdapter;

public final class ViewActivityWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScrollViewPager viewWidgetViewpager;

  private ViewActivityWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScrollViewPager viewWidgetViewpager) {
    this.rootView = rootView;
    this.viewWidgetViewpager = viewWidgetViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means the returned root is always
    // the inflated view itself; passing true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_activity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.view_widget_viewpager;
      AutoScrollViewPager viewWidgetViewpager = (AutoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewWidgetViewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise a ClassCastException is
      // thrown here.
      return new ViewActivityWidgetBinding((FrameLayout) rootView, viewWidgetViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the throw helper returns without throwing.
    return null;
  }
}
