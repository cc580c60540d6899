/*
 * Binds the fragment_call_history layout, where a SmartRefreshLayout is the root and holds a
 * ConstraintLayout container and a RecyclerView of tab items. Inflation passes the root to bind,
 * which requires feed_lives_container and rv_tab_items, in that order. The pull-to-refresh field
 * is not looked up; it is the root itself. The binding is built only when both children are found;
 * otherwise the first missing id goes into the error message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentCallHistoryBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout feedLivesContainer;

  @NonNull
  public final RecyclerView rvTabItems;

  /**
   * Refers to the same object as rootView, so setting refresh listeners on it affects the root
   * returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout subTabPullrefresh;

  private FragmentCallHistoryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout feedLivesContainer, @NonNull RecyclerView rvTabItems,
      @NonNull SmartRefreshLayout subTabPullrefresh) {
    this.rootView = rootView;
    this.feedLivesContainer = feedLivesContainer;
    this.rvTabItems = rvTabItems;
    this.subTabPullrefresh = subTabPullrefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run container first and list second; the id recorded before each one is what the
      // failure path reports.
      id = R.id.feed_lives_container;
      ConstraintLayout feedLivesContainer = ViewBindings.findChildViewById(rootView, R.id.feed_lives_container);
      if (feedLivesContainer == null) {
        break missingId;
      }

      id = R.id.rv_tab_items;
      RecyclerView rvTabItems = ViewBindings.findChildViewById(rootView, R.id.rv_tab_items);
      if (rvTabItems == null) {
        break missingId;
      }

      // No id lookup is made for the refresh layout, so it cannot cause a missing-view error; a
      // root that is not a SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout subTabPullrefresh = (SmartRefreshLayout) rootView;

      return new FragmentCallHistoryBinding((SmartRefreshLayout) rootView, feedLivesContainer,
          rvTabItems, subTabPullrefresh);
    }
    // The id left over from a break becomes its full resource name, for example
    // package:id/rv_tab_items, in the message passed to the helper.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
