/*
 * Resolves the dialog_deco_entry_effect layout into typed references to its RelativeLayout root
 * and seventeen children. These are eight TextViews, three ImageViews, two LinearLayouts, two
 * ConstraintLayouts, a FrameLayout and one View left untyped. The inflate overloads create the
 * view tree and pass it to bind, which finds every child by id in id-name order before calling the
 * private constructor. The first child that cannot be found ends the lookups and is reported by
 * its resource name, so a returned binding has none of its public fields null. Lookup results are
 * cast, so the layout must match the declared types as well as the ids.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogDecoEntryEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView coinsDescTV;

  @NonNull
  public final TextView coinsTV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final ImageView iconIV;

  /**
   * An ImageView; bind casts to that type, so a subclass in the layout also fits.
   */
  @NonNull
  public final ImageView playIV;

  /**
   * Declared as View, so bind accepts any view type under preView without a cast.
   */
  @NonNull
  public final View preView;

  /**
   * A ConstraintLayout, not a LinearLayout; the cast in bind depends on this type.
   */
  @NonNull
  public final ConstraintLayout priceLL;

  @NonNull
  public final LinearLayout topLL;

  @NonNull
  public final TextView validityDescTV;

  @NonNull
  public final TextView validityTV;

  /**
   * A FrameLayout; bind casts to that type, so the layout must declare vehicleFL as a FrameLayout
   * or a subclass.
   */
  @NonNull
  public final FrameLayout vehicleFL;

  @NonNull
  public final TextView vehicleNameTV;

  @NonNull
  public final TextView wayDescTV;

  @NonNull
  public final ConstraintLayout wayLL;

  @NonNull
  public final TextView wayTV;

  /**
   * Parameters follow the field order, which is by id name. Adding a child means changing the
   * field, this list, the lookup in bind and the constructor call there, keeping positions
   * aligned.
   */
  private DialogDecoEntryEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIV, @NonNull TextView coinsDescTV, @NonNull TextView coinsTV,
      @NonNull TextView confirmTV, @NonNull LinearLayout contentLL, @NonNull ImageView iconIV,
      @NonNull ImageView playIV, @NonNull View preView, @NonNull ConstraintLayout priceLL,
      @NonNull LinearLayout topLL, @NonNull TextView validityDescTV, @NonNull TextView validityTV,
      @NonNull FrameLayout vehicleFL, @NonNull TextView vehicleNameTV, @NonNull TextView wayDescTV,
      @NonNull ConstraintLayout wayLL, @NonNull TextView wayTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.coinsDescTV = coinsDescTV;
    this.coinsTV = coinsTV;
    this.confirmTV = confirmTV;
    this.contentLL = contentLL;
    this.iconIV = iconIV;
    this.playIV = playIV;
    this.preView = preView;
    this.priceLL = priceLL;
    this.topLL = topLL;
    this.validityDescTV = validityDescTV;
    this.validityTV = validityTV;
    this.vehicleFL = vehicleFL;
    this.vehicleNameTV = vehicleNameTV;
    this.wayDescTV = wayDescTV;
    this.wayLL = wayLL;
    this.wayTV = wayTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with no parent and no attaching; the caller places
   * getRoot() in a container itself.
   */
  public static DialogDecoEntryEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDecoEntryEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent reaches the inflater with attachToRoot false, so it only shapes the root's layout
    // params. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_deco_entry_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * contentLL is checked before vehicleFL, so if both are absent the message names contentLL.
   */
  public static DialogDecoEntryEffectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Assigning id before the lookup keeps it pointing at the child whose check triggered the
      // break.
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsDescTV;
      TextView coinsDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.coinsDescTV);
      if (coinsDescTV == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      TextView coinsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.coinsTV);
      if (coinsTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmTV);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentLL);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.playIV;
      ImageView playIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playIV);
      if (playIV == null) {
        break missingId;
      }

      id = R.id.preView;
      View preView = ViewBindings.findChildViewById(rootView, R.id.preView);
      if (preView == null) {
        break missingId;
      }

      id = R.id.priceLL;
      ConstraintLayout priceLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.priceLL);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.topLL;
      LinearLayout topLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.topLL);
      if (topLL == null) {
        break missingId;
      }

      id = R.id.validityDescTV;
      TextView validityDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.validityDescTV);
      if (validityDescTV == null) {
        break missingId;
      }

      id = R.id.validityTV;
      TextView validityTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.validityTV);
      if (validityTV == null) {
        break missingId;
      }

      id = R.id.vehicleFL;
      FrameLayout vehicleFL = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.vehicleFL);
      if (vehicleFL == null) {
        break missingId;
      }

      id = R.id.vehicleNameTV;
      TextView vehicleNameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.vehicleNameTV);
      if (vehicleNameTV == null) {
        break missingId;
      }

      id = R.id.wayDescTV;
      TextView wayDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.wayDescTV);
      if (wayDescTV == null) {
        break missingId;
      }

      id = R.id.wayLL;
      ConstraintLayout wayLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.wayLL);
      if (wayLL == null) {
        break missingId;
      }

      id = R.id.wayTV;
      TextView wayTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.wayTV);
      if (wayTV == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException.
      return new DialogDecoEntryEffectBinding((RelativeLayout) rootView, closeIV, coinsDescTV,
          coinsTV, confirmTV, contentLL, iconIV, playIV, preView, priceLL, topLL, validityDescTV,
          validityTV, vehicleFL, vehicleNameTV, wayDescTV, wayLL, wayTV);
    }
    // A layout without vehicleNameTV yields "Missing required view with ID:
    // <package>:id/vehicleNameTV", since getResourceName returns package:type/entry.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Java requires a return statement on this path; the compiler does not look into the helper
    // call.
    return null;
  }
}
