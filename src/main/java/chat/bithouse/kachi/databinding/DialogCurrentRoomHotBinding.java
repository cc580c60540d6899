/*
 * Binds the room-hot dialog layout, which embeds two included sub-layouts besides its own views.
 * bind finds each of the sixteen required children of the root in a fixed order. The two included
 * roots are then wrapped in their own bindings, ItemRoomHotPrizeBinding and
 * LayoutCurrentRoomHotRankBinding, so callers reach their inner views through those objects. An
 * instance is built only when every lookup has succeeded; otherwise the first missing id is
 * reported by name. Both inflate overloads funnel into bind, and getRoot returns the top
 * ConstraintLayout.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogCurrentRoomHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  /**
   * Holds a nested binding rather than a view; the prize sub-layout's inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final ItemRoomHotPrizeBinding coinsPrizesView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout countDownView;

  @NonNull
  public final TextView countdownDescTV;

  @NonNull
  public final TextView countdownTV;

  @NonNull
  public final TextView goTV;

  /**
   * listBb is a plain View, with no cast applied in bind.
   */
  @NonNull
  public final View listBb;

  @NonNull
  public final ImageView listBottomIV;

  @NonNull
  public final ImageView listTopIV;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final NestedScrollView mScrollView;

  /**
   * Holds a nested binding for the rank sub-layout, built the same way as coinsPrizesView.
   */
  @NonNull
  public final LayoutCurrentRoomHotRankBinding rankView;

  @NonNull
  public final TextView receiveDescTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView topBgIV;

  /**
   * Private, so bind is the only creator; both nested bindings arrive already built.
   */
  private DialogCurrentRoomHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIV, @NonNull ItemRoomHotPrizeBinding coinsPrizesView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout countDownView,
      @NonNull TextView countdownDescTV, @NonNull TextView countdownTV, @NonNull TextView goTV,
      @NonNull View listBb, @NonNull ImageView listBottomIV, @NonNull ImageView listTopIV,
      @NonNull RecyclerView mList, @NonNull NestedScrollView mScrollView,
      @NonNull LayoutCurrentRoomHotRankBinding rankView, @NonNull TextView receiveDescTV,
      @NonNull TextView titleTV, @NonNull ImageView topBgIV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.coinsPrizesView = coinsPrizesView;
    this.contentLayout = contentLayout;
    this.countDownView = countDownView;
    this.countdownDescTV = countdownDescTV;
    this.countdownTV = countdownTV;
    this.goTV = goTV;
    this.listBb = listBb;
    this.listBottomIV = listBottomIV;
    this.listTopIV = listTopIV;
    this.mList = mList;
    this.mScrollView = mScrollView;
    this.rankView = rankView;
    this.receiveDescTV = receiveDescTV;
    this.titleTV = titleTV;
    this.topBgIV = topBgIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching, so the caller must place the returned root itself.
   */
  @NonNull
  public static DialogCurrentRoomHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params to the inflater; addView attaches
   * afterwards so bind gets this layout's root rather than the parent. attachToParent true needs a
   * non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogCurrentRoomHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_current_room_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must come from dialog_current_room_hot; lookups happen under it in field order, and
   * the first absent child stops the search.
   */
  @NonNull
  public static DialogCurrentRoomHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path, with id holding the child that was not
    // found.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsPrizesView;
      // The include's root is fetched as a plain View first, so its absence is caught here by the
      // same null check and id tracking as every other child.
      View coinsPrizesView = ViewBindings.findChildViewById(rootView, R.id.coinsPrizesView);
      if (coinsPrizesView == null) {
        break missingId;
      }
      // The include is wrapped only after its own root was found; any further checks on views
      // inside it belong to ItemRoomHotPrizeBinding.bind, and id is not changed by that call.
      ItemRoomHotPrizeBinding binding_coinsPrizesView = ItemRoomHotPrizeBinding.bind(coinsPrizesView);

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countDownView;
      ConstraintLayout countDownView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.countDownView);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.countdownDescTV;
      TextView countdownDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.countdownDescTV);
      if (countdownDescTV == null) {
        break missingId;
      }

      id = R.id.countdownTV;
      TextView countdownTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.countdownTV);
      if (countdownTV == null) {
        break missingId;
      }

      id = R.id.goTV;
      TextView goTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.goTV);
      if (goTV == null) {
        break missingId;
      }

      id = R.id.listBb;
      View listBb = ViewBindings.findChildViewById(rootView, R.id.listBb);
      if (listBb == null) {
        break missingId;
      }

      id = R.id.listBottomIV;
      ImageView listBottomIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.listBottomIV);
      if (listBottomIV == null) {
        break missingId;
      }

      id = R.id.listTopIV;
      ImageView listTopIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.listTopIV);
      if (listTopIV == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mList);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.mScrollView);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.rankView;
      View rankView = ViewBindings.findChildViewById(rootView, R.id.rankView);
      if (rankView == null) {
        break missingId;
      }
      // Wrapped the same way as the prize include, after its root passed the null check.
      LayoutCurrentRoomHotRankBinding binding_rankView = LayoutCurrentRoomHotRankBinding.bind(rankView);

      id = R.id.receiveDescTV;
      TextView receiveDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.receiveDescTV);
      if (receiveDescTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTV);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topBgIV;
      ImageView topBgIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.topBgIV);
      if (topBgIV == null) {
        break missingId;
      }

      // All sixteen children were found; casting the root to ConstraintLayout can still throw
      // ClassCastException if the layout's top view is of another class.
      return new DialogCurrentRoomHotBinding((ConstraintLayout) rootView, closeIV,
          binding_coinsPrizesView, contentLayout, countDownView, countdownDescTV, countdownTV,
          goTV, listBb, listBottomIV, listTopIV, mList, mScrollView, binding_rankView, receiveDescTV,
          titleTV, topBgIV);
    }
    // Example: if mList is absent, ten lookups pass first, id holds R.id.mList, and
    // getResourceName turns it into a name of the form package:id/mList for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally; the caller then receives null.
    return null;
  }
}
