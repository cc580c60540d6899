/*
 * Binds the views of R.layout.item_room_hot_prize to typed final fields, so callers reach each
 * child without their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves every child by id and builds the instance through the private constructor.
 * bind can also be called on a view inflated elsewhere, but the root must be a ConstraintLayout
 * and each required id must be found below it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomHotPrizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the container field refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinsIV;

  @NonNull
  public final LinearLayout coinsView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ImageView iconBgIV;

  @NonNull
  public final ImageView iconIV;

  private ItemRoomHotPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinsIV,
      @NonNull LinearLayout coinsView, @NonNull ConstraintLayout container,
      @NonNull TextView contentTV, @NonNull TextView descTV, @NonNull ImageView iconBgIV,
      @NonNull ImageView iconIV) {
    this.rootView = rootView;
    this.coinsIV = coinsIV;
    this.coinsView = coinsView;
    this.container = container;
    this.contentTV = contentTV;
    this.descTV = descTV;
    this.iconBgIV = iconBgIV;
    this.iconIV = iconIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomHotPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it, while attachToParent
   * is always false there; attaching happens afterwards through addView. When attachToParent is
   * true, parent must not be null.
   */
  @NonNull
  public static ItemRoomHotPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_hot_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched below rootView and the hit is cast to its field type, so a view with the
   * right id but another class fails with ClassCastException. Example: if coinsIV is found but
   * coinsView is not, the block is left with id equal to R.id.coinsView, and the message names
   * that resource.
   */
  public static ItemRoomHotPrizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coinsIV;
      ImageView coinsIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coinsIV);
      if (coinsIV == null) {
        break missingId;
      }

      id = R.id.coinsView;
      LinearLayout coinsView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.coinsView);
      if (coinsView == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.descTV);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.iconBgIV;
      ImageView iconBgIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconBgIV);
      if (iconBgIV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
      if (iconIV == null) {
        break missingId;
      }

      return new ItemRoomHotPrizeBinding((ConstraintLayout) rootView, coinsIV, coinsView, container,
          contentTV, descTV, iconBgIV, iconIV);
    }
    // getResourceName turns the int id back into its "package:type/name" form, so the message
    // shows a readable name such as one ending in "id/coinsView".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
