/*
 * Wraps the first-charge dialog item in its B variant: a ConstraintLayout root with a coins
 * FrameLayout, a gift RecyclerView, gift bag and logo images, a "more gifts" LinearLayout, a pay
 * LinearLayout and price, old-price, label and total value texts. bind first resolves coinsLayout
 * and then takes the root itself as container. After that it resolves the remaining children by ID
 * in alphabetical order. The first one missing ends binding. The RecyclerView is only found, not
 * set up, so a caller must attach its own adapter and layout manager before the gift list shows
 * anything.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the layout {@code layout/list_item_first_charge_dialog_b.xml}. See {@link ViewBinding}
 * for more details.
 */
public final class ListItemFirstChargeDialogBBinding implements ViewBinding {
  /**
   * Refers to the same view as container, since bind uses the root for both fields.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout coinsLayout;

  /**
   * This is the root view, not a child lookup, so the layout needs no separate child with this ID
   * for binding to succeed.
   */
  public final ConstraintLayout container;

  public final ImageView giftBagIV;

  /**
   * Bound as an androidx RecyclerView; the binding assigns it no adapter or layout manager.
   */
  public final RecyclerView giftList;

  public final ImageView giftLogoIV;

  public final LinearLayout giftMoreLayout;

  public final TextView labelTV;

  public final LinearLayout payView;

  public final TextView priceOldTV;

  /**
   * priceTV and priceOldTV are two separate views. The binding does not tie their text together,
   * so the caller fills each one.
   */
  public final TextView priceTV;

  public final TextView totalValueTV;

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params, and no attaching.
   */
  public static ListItemFirstChargeDialogBBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ListItemFirstChargeDialogBBinding(ConstraintLayout rootView,
      FrameLayout coinsLayout, ConstraintLayout container,
      ImageView giftBagIV, RecyclerView giftList, ImageView giftLogoIV,
      LinearLayout giftMoreLayout, TextView labelTV,
      LinearLayout payView, TextView priceOldTV, TextView priceTV,
      TextView totalValueTV) {
    this.rootView = rootView;
    this.coinsLayout = coinsLayout;
    this.container = container;
    this.giftBagIV = giftBagIV;
    this.giftList = giftList;
    this.giftLogoIV = giftLogoIV;
    this.giftMoreLayout = giftMoreLayout;
    this.labelTV = labelTV;
    this.payView = payView;
    this.priceOldTV = priceOldTV;
    this.priceTV = priceTV;
    this.totalValueTV = totalValueTV;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemFirstChargeDialogBBinding bind(View view) {
    FrameLayout coinsLayout;
    int id_coinsLayout;
    ConstraintLayout container;
    ImageView giftBagIV;
    int id_giftBagIV;
    RecyclerView giftList;
    int id_giftList;
    ImageView giftLogoIV;
    int id_giftLogoIV;
    LinearLayout giftMoreLayout;
    int id_giftMoreLayout;
    TextView labelTV;
    int id_labelTV;
    LinearLayout payView;
    int id_payView;
    TextView priceOldTV;
    int id_priceOldTV;
    TextView priceTV;
    int id_priceTV;
    TextView totalValueTV;
    int id_totalValueTV;

    // coinsLayout is checked before container is assigned, so a missing coinsLayout is reported
    // even when the root is the wrong type. The root cast comes only after this check passes.
    id_coinsLayout = R.id.coinsLayout;
    coinsLayout = (FrameLayout) ViewBindings.findChildViewById(view, id_coinsLayout);
    if (coinsLayout == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_coinsLayout))); return null; }

    // From here on the root must be a ConstraintLayout, and the cast throws otherwise. The lookups
    // that follow do not depend on this assignment.
    container = (ConstraintLayout) view;
    id_giftBagIV = R.id.giftBagIV;
    giftBagIV = (ImageView) ViewBindings.findChildViewById(view, id_giftBagIV);
    if (giftBagIV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftBagIV))); return null; }

    id_giftList = R.id.giftList;
    // The cast expects the androidx RecyclerView class; a different list widget under giftList
    // fails here with ClassCastException.
    giftList = (RecyclerView) ViewBindings.findChildViewById(view, id_giftList);
    if (giftList == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftList))); return null; }

    id_giftLogoIV = R.id.giftLogoIV;
    giftLogoIV = (ImageView) ViewBindings.findChildViewById(view, id_giftLogoIV);
    if (giftLogoIV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftLogoIV))); return null; }

    id_giftMoreLayout = R.id.giftMoreLayout;
    giftMoreLayout = (LinearLayout) ViewBindings.findChildViewById(view, id_giftMoreLayout);
    if (giftMoreLayout == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftMoreLayout))); return null; }

    id_labelTV = R.id.labelTV;
    labelTV = (TextView) ViewBindings.findChildViewById(view, id_labelTV);
    if (labelTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_labelTV))); return null; }

    id_payView = R.id.payView;
    payView = (LinearLayout) ViewBindings.findChildViewById(view, id_payView);
    if (payView == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_payView))); return null; }

    id_priceOldTV = R.id.priceOldTV;
    priceOldTV = (TextView) ViewBindings.findChildViewById(view, id_priceOldTV);
    if (priceOldTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_priceOldTV))); return null; }

    id_priceTV = R.id.priceTV;
    priceTV = (TextView) ViewBindings.findChildViewById(view, id_priceTV);
    if (priceTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_priceTV))); return null; }

    id_totalValueTV = R.id.totalValueTV;
    totalValueTV = (TextView) ViewBindings.findChildViewById(view, id_totalValueTV);
    if (totalValueTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_totalValueTV))); return null; }

    // Reached only when every lookup succeeded, so no field of the new instance is null.
    return new ListItemFirstChargeDialogBBinding((ConstraintLayout) view, coinsLayout, container, giftBagIV, giftList, giftLogoIV, giftMoreLayout, labelTV, payView, priceOldTV, priceTV, totalValueTV);
  }

  public static ListItemFirstChargeDialogBBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the item root. parent supplies only layout
    // params, and attaching it is left to the next line.
    View root = inflater.inflate(R.layout.list_item_first_charge_dialog_b, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
