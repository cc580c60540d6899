/*
 * Binds the list_item_diamond_billing layout, a LinearLayout root holding four TextViews and one
 * ImageView, to typed fields so callers never repeat id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves every child once and either returns a fully
 * populated binding or reports the first id it could not find. After construction the binding only
 * holds fixed references to those views.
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

import unnamed.ThrowHelperAdapter;

public final class ListItemDiamondBillingBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept under its concrete type so getRoot can return a
   * LinearLayout with no cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final TextView moneyTV;

  @NonNull
  public final TextView timeTV;

  /**
   * Private, so instances only come from bind, which checks every argument before calling this
   * constructor.
   */
  private ListItemDiamondBillingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceTV, @NonNull TextView contentTV, @NonNull ImageView logoIV,
      @NonNull TextView moneyTV, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.balanceTV = balanceTV;
    this.contentTV = contentTV;
    this.logoIV = logoIV;
    this.moneyTV = moneyTV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDiamondBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams;
    // use the three-argument form when the row will sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDiamondBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row itself rather than the parent,
    // while a non-null parent still supplies LayoutParams. Attaching is done separately, which
    // means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_diamond_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDiamondBillingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // Lookups run in the order balanceTV, contentTV, logoIV, moneyTV, timeTV, and only the first
    // absent one is reported: a layout lacking both logoIV and timeTV breaks out with id equal to
    // R.id.logoIV.
    missingId: {
      id = R.id.balanceTV;
      TextView balanceTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.balanceTV);
      if (balanceTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.moneyTV;
      TextView moneyTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.moneyTV);
      if (moneyTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast requires the layout's root to
      // be a LinearLayout, otherwise ClassCastException is raised here.
      return new ListItemDiamondBillingBinding((LinearLayout) rootView, balanceTV, contentTV,
          logoIV, moneyTV, timeTV);
    }
    // Resources.getResourceName turns the recorded int id into its full name, in the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
