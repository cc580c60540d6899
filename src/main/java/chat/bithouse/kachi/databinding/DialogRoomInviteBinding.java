/*
 * Binds the views of the dialog_room_invite layout to typed public fields so callers can reach
 * them without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up five required children in a fixed order and builds the binding only when
 * every one is found. If any child is absent, bind reports the resource name of the first missing
 * ID.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomInviteBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout, and is returned
   * unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final CoordinatorLayout giftOnlineContainer;

  public final SmartRefreshLayout giftOnlinePullrefresh;

  public final RecyclerView mList;

  public final TextView tvTitleName;

  public final View vTopPlaceholder;

  private DialogRoomInviteBinding(ConstraintLayout rootView,
      CoordinatorLayout giftOnlineContainer,
      SmartRefreshLayout giftOnlinePullrefresh, RecyclerView mList,
      TextView tvTitleName, View vTopPlaceholder) {
    this.rootView = rootView;
    this.giftOnlineContainer = giftOnlineContainer;
    this.giftOnlinePullrefresh = giftOnlinePullrefresh;
    this.mList = mList;
    this.tvTitleName = tvTitleName;
    this.vTopPlaceholder = vTopPlaceholder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRoomInviteBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogRoomInviteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, and the root is added afterwards when asked. This way bind
    // always receives the layout's own root instead of the parent. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRoomInviteBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if gift_online_container is found but gift_online_pullrefresh is
    // not, id is R.id.gift_online_pullrefresh and the later lookups are skipped.
    missingId: {
      id = R.id.gift_online_container;
      CoordinatorLayout giftOnlineContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.gift_online_container);
      if (giftOnlineContainer == null) {
        break missingId;
      }

      id = R.id.gift_online_pullrefresh;
      SmartRefreshLayout giftOnlinePullrefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.gift_online_pullrefresh);
      if (giftOnlinePullrefresh == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mList);
      if (mList == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_name);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.v_top_placeholder;
      View vTopPlaceholder = ViewBindings.findChildViewById(rootView, R.id.v_top_placeholder);
      if (vTopPlaceholder == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null views. The cast requires the bound root
      // to be a ConstraintLayout.
      return new DialogRoomInviteBinding((ConstraintLayout) rootView, giftOnlineContainer,
          giftOnlinePullrefresh, mList, tvTitleName, vTopPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This line exists only because Java requires this path to return a value.
    return null;
  }
}
