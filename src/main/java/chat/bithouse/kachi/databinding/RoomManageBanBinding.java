/*
 * Binds the room_manage_ban layout, whose root is a SmartRefreshLayout, into typed fields. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up three children by
 * id and builds the binding only if each one is found. The root fills both rootView and
 * banPullrefresh.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

/**
 * {@link ViewBinding} for room_manage_ban.xml
 */
public final class RoomManageBanBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final SmartRefreshLayout banPullrefresh;

  public final ConstraintLayout manageBannedContainer;

  public final RecyclerView rvBanned;

  public final TextView tvBannedCount;

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root detached and without parent layout parameters.
   */
  public static RoomManageBanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomManageBanBinding(SmartRefreshLayout rootView, SmartRefreshLayout banPullrefresh,
      ConstraintLayout manageBannedContainer, RecyclerView rvBanned, TextView tvBannedCount) {
    this.rootView = rootView;
    this.banPullrefresh = banPullrefresh;
    this.manageBannedContainer = manageBannedContainer;
    this.rvBanned = rvBanned;
    this.tvBannedCount = tvBannedCount;
  }

  /**
   * attachToParent true requires a non-null parent. The root is added by hand so that bind gets
   * the layout root rather than the parent.
   */
  public static RoomManageBanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_manage_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomManageBanBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with a ClassCastException before
      // any id is checked.
      SmartRefreshLayout banPullrefresh = (SmartRefreshLayout) rootView;

      id = R.id.manage_banned_container;
      ConstraintLayout manageBannedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageBannedContainer == null) {
        break missingId;
      }

      id = R.id.rv_banned;
      RecyclerView rvBanned = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBanned == null) {
        break missingId;
      }

      id = R.id.tv_banned_count;
      TextView tvBannedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBannedCount == null) {
        break missingId;
      }

      return new RoomManageBanBinding(banPullrefresh, banPullrefresh,
          manageBannedContainer, rvBanned, tvBannedCount);
    }
    // id still holds the failed lookup's id, for example R.id.rv_banned when the list is absent.
    // If throwNullPointer returns, the method returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
