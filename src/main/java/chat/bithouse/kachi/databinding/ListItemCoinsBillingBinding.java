/*
 * Binds the views of the list_item_coins_billing layout, whose root is a LinearLayout, to typed
 * final fields so callers need no repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind finds the five child views by ID and builds an instance only when
 * every one is present. bind can also be called directly on a root that was inflated elsewhere.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ListItemCoinsBillingBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to LinearLayout, so a root of any other type fails with
   * ClassCastException before an instance exists.
   */
  private final LinearLayout rootView;

  public final TextView balanceTV;

  public final TextView contentTV;

  public final ImageView logoIV;

  public final TextView moneyTV;

  public final TextView timeTV;

  private ListItemCoinsBillingBinding(LinearLayout rootView, TextView balanceTV,
      TextView contentTV, ImageView logoIV, TextView moneyTV,
      TextView timeTV) {
    this.rootView = rootView;
    this.balanceTV = balanceTV;
    this.contentTV = contentTV;
    this.logoIV = logoIV;
    this.moneyTV = moneyTV;
    this.timeTV = timeTV;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemCoinsBillingBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static ListItemCoinsBillingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params from that parent
    // without adding the view; the explicit addView below attaches it only on request. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_coins_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCoinsBillingBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out of this block.
    // The code after the block therefore reports the first missing view in the order balanceTV,
    // contentTV, logoIV, moneyTV, timeTV.
    missingId: {
      id = R.id.balanceTV;
      TextView balanceTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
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

      id = R.id.timeTV;
      TextView timeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      return new ListItemCoinsBillingBinding((LinearLayout) rootView, balanceTV, contentTV, logoIV,
          moneyTV, timeTV);
    }
    // id still holds the failed ID, and getResourceName turns it into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
