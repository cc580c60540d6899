/*
 * Binds the views of list_item_charge to eleven typed final fields under a RoundRectFrameLayout
 * root. The inflate overloads inflate the layout and call bind. bind looks up each child by id,
 * casts it and passes it to the private constructor, or builds a missing-view message from the id
 * it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;

import unnamed.ThrowHelperAdapter;

public final class ListItemChargeBinding implements ViewBinding {
  @NonNull
  private final RoundRectFrameLayout rootView;

  @NonNull
  public final LinearLayout bonusAmountLL;

  @NonNull
  public final TextView bonusAmountTV;

  @NonNull
  public final ImageView coinsIV;

  /**
   * Typed as plain View, and its lookup has no cast, so a view of any class carrying this id is
   * accepted.
   */
  @NonNull
  public final View container;

  @NonNull
  public final AppCompatTextView contentTV;

  @NonNull
  public final TextView identifierTV;

  @NonNull
  public final TextView isFirstChargeCoinsTV;

  @NonNull
  public final TextView isFirstChargeTV;

  @NonNull
  public final TextView labelTV;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final TextView moneyTV;

  /**
   * Only stores arguments. Seven of them are TextView-typed, so the order in bind's constructor
   * call is the only thing tying each field to its id.
   */
  private ListItemChargeBinding(@NonNull RoundRectFrameLayout rootView,
      @NonNull LinearLayout bonusAmountLL, @NonNull TextView bonusAmountTV,
      @NonNull ImageView coinsIV, @NonNull View container, @NonNull AppCompatTextView contentTV,
      @NonNull TextView identifierTV, @NonNull TextView isFirstChargeCoinsTV,
      @NonNull TextView isFirstChargeTV, @NonNull TextView labelTV, @NonNull ImageView logoIV,
      @NonNull TextView moneyTV) {
    this.rootView = rootView;
    this.bonusAmountLL = bonusAmountLL;
    this.bonusAmountTV = bonusAmountTV;
    this.coinsIV = coinsIV;
    this.container = container;
    this.contentTV = contentTV;
    this.identifierTV = identifierTV;
    this.isFirstChargeCoinsTV = isFirstChargeCoinsTV;
    this.isFirstChargeTV = isFirstChargeTV;
    this.labelTV = labelTV;
    this.logoIV = logoIV;
    this.moneyTV = moneyTV;
  }

  @Override
  @NonNull
  public RoundRectFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the returned root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is this layout's
    // root rather than parent.
    View root = inflater.inflate(R.layout.list_item_charge, parent, false);
    if (attachToParent) {
      // Manual attach. If attachToParent is true, parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChargeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view in
    // this order. Example: if only isFirstChargeTV and moneyTV are absent, isFirstChargeTV is
    // reported.
    missingId: {
      id = R.id.bonusAmountLL;
      // The cast fails with ClassCastException when the id exists on a view of another class,
      // before any null check.
      LinearLayout bonusAmountLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountLL == null) {
        break missingId;
      }

      id = R.id.bonusAmountTV;
      TextView bonusAmountTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountTV == null) {
        break missingId;
      }

      id = R.id.coinsIV;
      ImageView coinsIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinsIV == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentTV;
      AppCompatTextView contentTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.identifierTV;
      TextView identifierTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (identifierTV == null) {
        break missingId;
      }

      id = R.id.isFirstChargeCoinsTV;
      TextView isFirstChargeCoinsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (isFirstChargeCoinsTV == null) {
        break missingId;
      }

      id = R.id.isFirstChargeTV;
      TextView isFirstChargeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (isFirstChargeTV == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView labelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.moneyTV;
      TextView moneyTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyTV == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ListItemChargeBinding((RoundRectFrameLayout) rootView, bonusAmountLL, bonusAmountTV,
          coinsIV, container, contentTV, identifierTV, isFirstChargeCoinsTV, isFirstChargeTV,
          labelTV, logoIV, moneyTV);
    }
    // Resources.getResourceName maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
