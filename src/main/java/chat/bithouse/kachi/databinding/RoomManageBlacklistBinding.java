/*
 * Binds the room_manage_blacklist layout, whose SmartRefreshLayout root also serves as
 * blacklistPullrefresh, into typed fields. inflate creates the tree and hands its root to bind.
 * bind checks the container, the list and the count text in that order and builds the binding only
 * when all three exist.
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
 * {@link ViewBinding} for room_manage_blacklist.xml
 */
public final class RoomManageBlacklistBinding implements ViewBinding {
  /**
   * Same object as blacklistPullrefresh.
   */
  private final SmartRefreshLayout rootView;

  public final SmartRefreshLayout blacklistPullrefresh;

  public final ConstraintLayout manageBlacklistContainer;

  public final RecyclerView rvBlacklist;

  public final TextView tvBlacklistCount;

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and takes no layout parameters from a parent.
   */
  public static RoomManageBlacklistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomManageBlacklistBinding(SmartRefreshLayout rootView,
      SmartRefreshLayout blacklistPullrefresh, ConstraintLayout manageBlacklistContainer,
      RecyclerView rvBlacklist, TextView tvBlacklistCount) {
    this.rootView = rootView;
    this.blacklistPullrefresh = blacklistPullrefresh;
    this.manageBlacklistContainer = manageBlacklistContainer;
    this.rvBlacklist = rvBlacklist;
    this.tvBlacklistCount = tvBlacklistCount;
  }

  /**
   * The inflater never attaches, so its result is the layout root that bind expects. Attaching
   * happens afterwards and needs a non-null parent.
   */
  public static RoomManageBlacklistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_manage_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomManageBlacklistBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast unchecked before the lookups, so a root of the wrong type fails here with
      // a ClassCastException.
      SmartRefreshLayout blacklistPullrefresh = (SmartRefreshLayout) rootView;

      id = R.id.manage_blacklist_container;
      ConstraintLayout manageBlacklistContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageBlacklistContainer == null) {
        break missingId;
      }

      id = R.id.rv_blacklist;
      RecyclerView rvBlacklist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBlacklist == null) {
        break missingId;
      }

      // The last required child. Reaching the constructor means all three lookups returned
      // non-null.
      id = R.id.tv_blacklist_count;
      TextView tvBlacklistCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklistCount == null) {
        break missingId;
      }

      return new RoomManageBlacklistBinding(blacklistPullrefresh, blacklistPullrefresh,
          manageBlacklistContainer, rvBlacklist, tvBlacklistCount);
    }
    // The message names whichever id failed first; for example, a missing rv_blacklist stops the
    // checks before tv_blacklist_count. If throwNullPointer returns, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
