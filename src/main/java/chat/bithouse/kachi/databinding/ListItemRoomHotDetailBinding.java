/*
 * Binds the hot-detail row layout, whose LinearLayout root holds nine required children, including
 * a CircleImageView and a SexView. inflate builds the view tree from the layout resource and
 * defers to bind. bind resolves each child by ID in a fixed order, stops at the first that is
 * missing, and otherwise hands all nine to the private constructor.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import unnamed.ThrowHelperAdapter;

public final class ListItemRoomHotDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bestLuckIV;

  @NonNull
  public final ImageView coinsIV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView giftIconIV;

  @NonNull
  public final CircleImageView logoIV;

  @NonNull
  public final TextView receiveAmountTV;

  @NonNull
  public final LinearLayout receiveLL;

  @NonNull
  public final SexView sexView;

  @NonNull
  public final TextView timeTV;

  /**
   * Stores the views as found and does no checks of its own; those are left to bind.
   */
  private ListItemRoomHotDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bestLuckIV, @NonNull ImageView coinsIV, @NonNull TextView contentTV,
      @NonNull ImageView giftIconIV, @NonNull CircleImageView logoIV,
      @NonNull TextView receiveAmountTV, @NonNull LinearLayout receiveLL,
      @NonNull SexView sexView, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.bestLuckIV = bestLuckIV;
    this.coinsIV = coinsIV;
    this.contentTV = contentTV;
    this.giftIconIV = giftIconIV;
    this.logoIV = logoIV;
    this.receiveAmountTV = receiveAmountTV;
    this.receiveLL = receiveLL;
    this.sexView = sexView;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view bind was given, which is the top of the tree every field lives in.
    return rootView;
  }

  @NonNull
  public static ListItemRoomHotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root has no container-supplied layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomHotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater; addView below adds the root instead,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_room_hot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomHotDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The lookup order fixes which ID is reported when several views are missing: with both logoIV
    // and sexView absent, the break happens at logoIV, so only that one is named.
    missingId: {
      id = R.id.bestLuckIV;
      ImageView bestLuckIV = ViewBindings.findChildViewById(rootView, R.id.bestLuckIV);
      if (bestLuckIV == null) {
        break missingId;
      }

      id = R.id.coinsIV;
      ImageView coinsIV = ViewBindings.findChildViewById(rootView, R.id.coinsIV);
      if (coinsIV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.giftIconIV;
      ImageView giftIconIV = ViewBindings.findChildViewById(rootView, R.id.giftIconIV);
      if (giftIconIV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      // The declared type must match the view in the layout; a logoIV of another class fails the
      // assignment with a ClassCastException rather than coming back null.
      CircleImageView logoIV = ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.receiveAmountTV;
      TextView receiveAmountTV = ViewBindings.findChildViewById(rootView, R.id.receiveAmountTV);
      if (receiveAmountTV == null) {
        break missingId;
      }

      id = R.id.receiveLL;
      LinearLayout receiveLL = ViewBindings.findChildViewById(rootView, R.id.receiveLL);
      if (receiveLL == null) {
        break missingId;
      }

      id = R.id.sexView;
      SexView sexView = ViewBindings.findChildViewById(rootView, R.id.sexView);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, and the root must itself be a LinearLayout
      // for the cast to hold.
      return new ListItemRoomHotDetailBinding((LinearLayout) rootView, bestLuckIV, coinsIV,
          contentTV, giftIconIV, logoIV, receiveAmountTV, receiveLL, sexView, timeTV);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName expands it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
