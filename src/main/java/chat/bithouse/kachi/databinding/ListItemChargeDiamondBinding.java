/*
 * Binds list_item_charge_diamond to six typed final fields under a RoundRectFrameLayout root. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves each child by id in a
 * fixed order, casts it and builds the binding through the private constructor, or reports the
 * first absent id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;

import unnamed.ThrowHelperAdapter;

public final class ListItemChargeDiamondBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to RoundRectFrameLayout only after the six lookups succeed.
   */
  @NonNull
  private final RoundRectFrameLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView diamondIV;

  @NonNull
  public final AppCompatImageView logoIV;

  @NonNull
  public final AppCompatImageView logoIVBg;

  @NonNull
  public final TextView moneyTV;

  @NonNull
  public final ConstraintLayout priceContainer;

  /**
   * Assigns arguments positionally. logoIV and logoIVBg share a type, so swapping them in bind
   * would compile unnoticed.
   */
  private ListItemChargeDiamondBinding(@NonNull RoundRectFrameLayout rootView,
      @NonNull TextView contentTV, @NonNull ImageView diamondIV,
      @NonNull AppCompatImageView logoIV, @NonNull AppCompatImageView logoIVBg,
      @NonNull TextView moneyTV, @NonNull ConstraintLayout priceContainer) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.diamondIV = diamondIV;
    this.logoIV = logoIV;
    this.logoIVBg = logoIVBg;
    this.moneyTV = moneyTV;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public RoundRectFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChargeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChargeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root; the parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.list_item_charge_diamond, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChargeDiamondBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup first stores its id, so the break path sees the id that failed. Example: with
    // diamondIV absent, id is R.id.diamondIV when control leaves the block.
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.diamondIV;
      ImageView diamondIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (diamondIV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      AppCompatImageView logoIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.logoIVBg;
      AppCompatImageView logoIVBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIVBg == null) {
        break missingId;
      }

      id = R.id.moneyTV;
      TextView moneyTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyTV == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      // This cast throws ClassCastException if priceContainer is some other view class.
      ConstraintLayout priceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // Reached only once all six children are found.
      return new ListItemChargeDiamondBinding((RoundRectFrameLayout) rootView, contentTV, diamondIV,
          logoIV, logoIVBg, moneyTV, priceContainer);
    }
    // getResourceName converts the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
