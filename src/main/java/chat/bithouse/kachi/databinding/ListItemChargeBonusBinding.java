/*
 * Binds list_item_charge_bonus to typed final fields. The eleven child ids, their types and the
 * lookup order are the same as in the charge item binding; only the inflated layout differs.
 * inflate produces the root and delegates to bind. bind resolves each child by id, casts it and
 * constructs the binding, or reports the first id it failed to find.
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

public final class ListItemChargeBonusBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view bind received, cast to RoundRectFrameLayout after all
   * lookups pass.
   */
  @NonNull
  private final RoundRectFrameLayout rootView;

  @NonNull
  public final LinearLayout bonusAmountLL;

  @NonNull
  public final TextView bonusAmountTV;

  @NonNull
  public final ImageView coinsIV;

  /**
   * No cast is applied in bind, so any view class with this id satisfies the lookup.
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
   * Stores arguments as given. Because most parameters are TextView, the positional call in bind
   * decides which view lands in which field.
   */
  private ListItemChargeBonusBinding(@NonNull RoundRectFrameLayout rootView,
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
  public static ListItemChargeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated this way has no parent and no parent layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChargeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachToRoot stays false, so the returned view
    // is the layout root itself.
    View root = inflater.inflate(R.layout.list_item_charge_bonus, parent, false);
    // Attachment happens after inflating. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChargeBonusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is overwritten just before each search, so breaking out leaves it holding the failed id.
    // Example: a layout lacking coinsIV stops at the third check and reports R.id.coinsIV,
    // whatever is missing later.
    missingId: {
      id = R.id.bonusAmountLL;
      // The cast throws ClassCastException if the id belongs to a view of another class.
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

      // Reached only when none of the eleven lookups returned null.
      return new ListItemChargeBonusBinding((RoundRectFrameLayout) rootView, bonusAmountLL,
          bonusAmountTV, coinsIV, container, contentTV, identifierTV, isFirstChargeCoinsTV,
          isFirstChargeTV, labelTV, logoIV, moneyTV);
    }
    // Resources.getResourceName yields the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
