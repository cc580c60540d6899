/*
 * View binding for the gift dialog layout. It inflates the layout, looks up the gift panel and a
 * click view by ID, and holds them as final fields. Both inflate overloads end in bind, which
 * checks each required child in turn and stops at the first one missing.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.gift.BizGiftView;

import unnamed.ThrowHelperAdapter;

public final class BizGifUserGifDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BizGiftView roomGiftPanel;

  @NonNull
  public final View vClick;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private BizGifUserGifDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BizGiftView roomGiftPanel, @NonNull View vClick) {
    this.rootView = rootView;
    this.roomGiftPanel = roomGiftPanel;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGifUserGifDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizGifUserGifDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so that bind gets the layout's own root. It is added to parent by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_gif_user_gif_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizGifUserGifDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. A missing view breaks out with id still holding the failed lookup, so the
    // message below names that ID.
    missingId: {
      id = R.id.room_gift_panel;
      BizGiftView roomGiftPanel = (BizGiftView) ViewBindings.findChildViewById(rootView, id);
      if (roomGiftPanel == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BizGifUserGifDialogBinding((ConstraintLayout) rootView, roomGiftPanel, vClick);
    }
    // Turns the failing ID into its resource name for the message passed to throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
