/*
 * Binds the user list layout, whose root is a SmartRefreshLayout. bind requires a ConstraintLayout
 * and a RecyclerView below that root and otherwise reports the first missing ID.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentUserListBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final ConstraintLayout feedLivesContainer;

  public final RecyclerView rvTabItems;

  /**
   * Same object as the root view, so the refresh container is reachable both through getRoot and
   * under this field name.
   */
  public final SmartRefreshLayout subTabPullrefresh;

  private FragmentUserListBinding(SmartRefreshLayout rootView,
      ConstraintLayout feedLivesContainer, RecyclerView rvTabItems,
      SmartRefreshLayout subTabPullrefresh) {
    this.rootView = rootView;
    this.feedLivesContainer = feedLivesContainer;
    this.rvTabItems = rvTabItems;
    this.subTabPullrefresh = subTabPullrefresh;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentUserListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, and attachment happens before bind checks the
   * IDs.
   */
  public static FragmentUserListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUserListBinding bind(View rootView) {
    int id;
    missingId: {
      // feed_lives_container is searched among the descendants here, whereas the label list
      // binding maps its field of the same name to the root.
      id = R.id.feed_lives_container;
      ConstraintLayout feedLivesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.feed_lives_container);
      if (feedLivesContainer == null) {
        break missingId;
      }

      id = R.id.rv_tab_items;
      RecyclerView rvTabItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_tab_items);
      if (rvTabItems == null) {
        break missingId;
      }

      // Taken from the root without a lookup, after both checks pass; a root that is not a
      // SmartRefreshLayout throws ClassCastException here, while the label list binding does its
      // root cast before any lookup.
      SmartRefreshLayout subTabPullrefresh = (SmartRefreshLayout) rootView;

      return new FragmentUserListBinding((SmartRefreshLayout) rootView, feedLivesContainer,
          rvTabItems, subTabPullrefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
