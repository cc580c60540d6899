/*
 * Binds the fragment_room_gift_online_list layout to typed fields so callers can reach its views
 * without looking them up by id. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child in a fixed order and builds the binding only when all of
 * them exist. The included current-item view is wrapped in its own nested binding rather than kept
 * as a raw view. Instances only hold these final references and keep no other state.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentRoomGiftOnlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CoordinatorLayout giftOnlineContainer;

  @NonNull
  public final SmartRefreshLayout giftOnlinePullrefresh;

  @NonNull
  public final ItemRoomGiftOnlineListBinding includeCurrentItem;

  @NonNull
  public final RecyclerView rvGiftOnline;

  private FragmentRoomGiftOnlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull CoordinatorLayout giftOnlineContainer,
      @NonNull SmartRefreshLayout giftOnlinePullrefresh,
      @NonNull ItemRoomGiftOnlineListBinding includeCurrentItem,
      @NonNull RecyclerView rvGiftOnline) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.giftOnlineContainer = giftOnlineContainer;
    this.giftOnlinePullrefresh = giftOnlinePullrefresh;
    this.includeCurrentItem = includeCurrentItem;
    this.rvGiftOnline = rvGiftOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGiftOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGiftOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching is done
    // separately by addView, which lets bind receive the layout's own root rather than the parent.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_room_gift_online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGiftOnlineListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves it naming the view that was just
      // found missing. For example, if cl_bottom and rv_gift_online were both absent, the message
      // names cl_bottom because it is checked first.
      id = R.id.cl_bottom;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // descendant has this id.
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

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

      id = R.id.include_current_item;
      View includeCurrentItem = ViewBindings.findChildViewById(rootView, R.id.include_current_item);
      if (includeCurrentItem == null) {
        break missingId;
      }
      // The included root is handed to the nested binding's bind immediately, before
      // rv_gift_online is looked up.
      ItemRoomGiftOnlineListBinding binding_includeCurrentItem = ItemRoomGiftOnlineListBinding.bind(includeCurrentItem);

      id = R.id.rv_gift_online;
      RecyclerView rvGiftOnline = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_gift_online);
      if (rvGiftOnline == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new FragmentRoomGiftOnlineListBinding((ConstraintLayout) rootView, clBottom,
          giftOnlineContainer, giftOnlinePullrefresh, binding_includeCurrentItem, rvGiftOnline);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper call returns normally.
    return null;
  }
}
