/*
 * Binds the visitor log layout: a ConstraintLayout root holding a CoordinatorLayout, a
 * SmartRefreshLayout and a RecyclerView, looked up by ID in that order. If any lookup returns
 * null, bind stops there and reports that view's resource name. Otherwise the constructor receives
 * all three views plus the root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentVisitorLogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CoordinatorLayout giftOnlineContainer;

  /**
   * Unlike the user list binding, the SmartRefreshLayout here is a child found by
   * R.id.pullrefresh, not the root.
   */
  public final SmartRefreshLayout pullrefresh;

  public final RecyclerView rvVisitorLog;

  private FragmentVisitorLogBinding(ConstraintLayout rootView,
      CoordinatorLayout giftOnlineContainer, SmartRefreshLayout pullrefresh,
      RecyclerView rvVisitorLog) {
    this.rootView = rootView;
    this.giftOnlineContainer = giftOnlineContainer;
    this.pullrefresh = pullrefresh;
    this.rvVisitorLog = rvVisitorLog;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVisitorLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, and the root is added to it before bind can fail.
   */
  public static FragmentVisitorLogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visitor_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVisitorLogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.gift_online_container;
      CoordinatorLayout giftOnlineContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.gift_online_container);
      if (giftOnlineContainer == null) {
        break missingId;
      }

      // Example: if both pullrefresh and rv_visitor_log are absent, only pullrefresh is named,
      // because the break at the first null skips the later lookup.
      id = R.id.pullrefresh;
      SmartRefreshLayout pullrefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.pullrefresh);
      if (pullrefresh == null) {
        break missingId;
      }

      id = R.id.rv_visitor_log;
      RecyclerView rvVisitorLog = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_visitor_log);
      if (rvVisitorLog == null) {
        break missingId;
      }

      // The root is cast only after the three lookups, so a wrong root type surfaces as
      // ClassCastException here.
      return new FragmentVisitorLogBinding((ConstraintLayout) rootView, giftOnlineContainer,
          pullrefresh, rvVisitorLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
