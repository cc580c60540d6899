/*
 * Binds the dialog_deco_vehicle layout to final fields: a RelativeLayout root with seventeen
 * required children, including a play ImageView and a FrameLayout named vehicleFL. inflate creates
 * the views and hands the root to bind. bind searches for every child by id in a fixed order and
 * constructs the binding only once all are found. Any failed search ends bind early and hands the
 * missing id's resource name to the error report, so callers never get a binding with a null
 * field.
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

public final class DialogDecoVehicleBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, matching the cast applied in bind.
   */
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

  @NonNull
  public final ImageView playIV;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View preView;

  @NonNull
  public final ConstraintLayout priceLL;

  /**
   * A LinearLayout here, while the perbg binding types its topLL as a FrameLayout, so code shared
   * between the two dialogs can only treat topLL as a View or ViewGroup.
   */
  @NonNull
  public final LinearLayout topLL;

  @NonNull
  public final TextView validityDescTV;

  @NonNull
  public final TextView validityTV;

  /**
   * Typed FrameLayout, so bind's cast throws ClassCastException if the layout puts another
   * container class under vehicleFL.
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

  private DialogDecoVehicleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIV,
      @NonNull TextView coinsDescTV, @NonNull TextView coinsTV, @NonNull TextView confirmTV,
      @NonNull LinearLayout contentLL, @NonNull ImageView iconIV, @NonNull ImageView playIV,
      @NonNull View preView, @NonNull ConstraintLayout priceLL, @NonNull LinearLayout topLL,
      @NonNull TextView validityDescTV, @NonNull TextView validityTV,
      @NonNull FrameLayout vehicleFL, @NonNull TextView vehicleNameTV,
      @NonNull TextView wayDescTV, @NonNull ConstraintLayout wayLL, @NonNull TextView wayTV) {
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

  @NonNull
  public static DialogDecoVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, using parent only for layout parameters, and then added by hand
   * when attachToParent is true. That path requires a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogDecoVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deco_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecoVehicleBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error report below.
    int id;
    // Every step assigns id before searching, so a null result breaks out with id identifying the
    // view that failed, and later views go unsearched.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsDescTV;
      TextView coinsDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsDescTV == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      TextView coinsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.playIV;
      ImageView playIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIV == null) {
        break missingId;
      }

      id = R.id.preView;
      View preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.priceLL;
      ConstraintLayout priceLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.topLL;
      // Cast to LinearLayout to match the field; a different class under topLL fails with
      // ClassCastException rather than with the missing-view report.
      LinearLayout topLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLL == null) {
        break missingId;
      }

      id = R.id.validityDescTV;
      TextView validityDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityDescTV == null) {
        break missingId;
      }

      id = R.id.validityTV;
      TextView validityTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityTV == null) {
        break missingId;
      }

      id = R.id.vehicleFL;
      FrameLayout vehicleFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleFL == null) {
        break missingId;
      }

      id = R.id.vehicleNameTV;
      TextView vehicleNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTV == null) {
        break missingId;
      }

      id = R.id.wayDescTV;
      TextView wayDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wayDescTV == null) {
        break missingId;
      }

      id = R.id.wayLL;
      ConstraintLayout wayLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wayLL == null) {
        break missingId;
      }

      id = R.id.wayTV;
      TextView wayTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wayTV == null) {
        break missingId;
      }

      // Only reached after all seventeen searches succeed. Many neighbouring parameters are
      // TextViews, so the argument order has to follow the constructor exactly; a swap compiles
      // but binds the wrong views.
      return new DialogDecoVehicleBinding((RelativeLayout) rootView, closeIV, coinsDescTV, coinsTV,
          confirmTV, contentLL, iconIV, playIV, preView, priceLL, topLL, validityDescTV,
          validityTV, vehicleFL, vehicleNameTV, wayDescTV, wayLL, wayTV);
    }
    // Maps the failing id back to its resource name for the message. If playIV and wayTV are both
    // missing, playIV is searched first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
