/*
 * Wraps the first-charge dialog item in its A variant: a ConstraintLayout root holding two product
 * blocks, normalProduct and specialProduct. Each block has its own gift logo, price and total
 * value views, and the layout also has a label, a gift description, a divider image, a content
 * LinearLayout and a selected-state FrameLayout. bind treats the root itself as the container and
 * then resolves thirteen children by ID in alphabetical order. It stops at the first one missing
 * and only then builds the instance. Both product blocks are always bound together, so a layout
 * must contain both of them even if only one is ever shown.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the layout {@code layout/list_item_first_charge_dialog_a.xml}. See {@link ViewBinding}
 * for more details.
 */
public final class ListItemFirstChargeDialogABinding implements ViewBinding {
  /**
   * Holds the same object as container, because bind uses the root for both.
   */
  private final ConstraintLayout rootView;

  /**
   * This is not looked up by ID: bind assigns the root view here, so container == getRoot() for
   * every instance.
   */
  public final ConstraintLayout container;

  public final LinearLayout contentLayout;

  public final TextView giftDescTV;

  public final ImageView giftLogoIV;

  /**
   * This view, priceSpecialTV and totalValueSpecialTV are the special-product copies of
   * giftLogoIV, priceTV and totalValueTV. The plain and Special fields are separate views, and
   * updating one does not update the other.
   */
  public final ImageView giftLogoSpecialIV;

  public final TextView labelTV;

  public final ImageView lineIV;

  /**
   * normalProduct and specialProduct are both required and both kept, so a caller can switch
   * between them, for example by changing visibility, without binding again.
   */
  public final ConstraintLayout normalProduct;

  public final TextView priceSpecialTV;

  public final TextView priceTV;

  /**
   * Typed as a FrameLayout, so the layout must use a FrameLayout or a subclass under selectedView,
   * or the cast in bind fails.
   */
  public final FrameLayout selectedView;

  public final ConstraintLayout specialProduct;

  public final TextView totalValueSpecialTV;

  public final TextView totalValueTV;

  /**
   * Passes a null parent and false, so the root gets no parent layout params and addView is never
   * reached.
   */
  public static ListItemFirstChargeDialogABinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ListItemFirstChargeDialogABinding(ConstraintLayout rootView,
      ConstraintLayout container, LinearLayout contentLayout,
      TextView giftDescTV, ImageView giftLogoIV,
      ImageView giftLogoSpecialIV, TextView labelTV, ImageView lineIV,
      ConstraintLayout normalProduct, TextView priceSpecialTV,
      TextView priceTV, FrameLayout selectedView,
      ConstraintLayout specialProduct, TextView totalValueSpecialTV,
      TextView totalValueTV) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.giftDescTV = giftDescTV;
    this.giftLogoIV = giftLogoIV;
    this.giftLogoSpecialIV = giftLogoSpecialIV;
    this.labelTV = labelTV;
    this.lineIV = lineIV;
    this.normalProduct = normalProduct;
    this.priceSpecialTV = priceSpecialTV;
    this.priceTV = priceTV;
    this.selectedView = selectedView;
    this.specialProduct = specialProduct;
    this.totalValueSpecialTV = totalValueSpecialTV;
    this.totalValueTV = totalValueTV;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemFirstChargeDialogABinding bind(View view) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException at once, even if every child exists.
    ConstraintLayout container = (ConstraintLayout) view;
    LinearLayout contentLayout;
    int id_contentLayout;
    TextView giftDescTV;
    int id_giftDescTV;
    ImageView giftLogoIV;
    int id_giftLogoIV;
    ImageView giftLogoSpecialIV;
    int id_giftLogoSpecialIV;
    TextView labelTV;
    int id_labelTV;
    ImageView lineIV;
    int id_lineIV;
    ConstraintLayout normalProduct;
    int id_normalProduct;
    TextView priceSpecialTV;
    int id_priceSpecialTV;
    TextView priceTV;
    int id_priceTV;
    FrameLayout selectedView;
    int id_selectedView;
    ConstraintLayout specialProduct;
    int id_specialProduct;
    TextView totalValueSpecialTV;
    int id_totalValueSpecialTV;
    TextView totalValueTV;
    int id_totalValueTV;

    // The thirteen lookups run in alphabetical order of their IDs, from contentLayout to
    // totalValueTV. When two IDs are missing, for example labelTV and priceTV, only labelTV is
    // reported, because binding stops at the first failure.
    id_contentLayout = R.id.contentLayout;
    contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id_contentLayout);
    if (contentLayout == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_contentLayout))); return null; }

    id_giftDescTV = R.id.giftDescTV;
    giftDescTV = (TextView) ViewBindings.findChildViewById(view, id_giftDescTV);
    if (giftDescTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftDescTV))); return null; }

    id_giftLogoIV = R.id.giftLogoIV;
    giftLogoIV = (ImageView) ViewBindings.findChildViewById(view, id_giftLogoIV);
    if (giftLogoIV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftLogoIV))); return null; }

    id_giftLogoSpecialIV = R.id.giftLogoSpecialIV;
    giftLogoSpecialIV = (ImageView) ViewBindings.findChildViewById(view, id_giftLogoSpecialIV);
    if (giftLogoSpecialIV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftLogoSpecialIV))); return null; }

    id_labelTV = R.id.labelTV;
    labelTV = (TextView) ViewBindings.findChildViewById(view, id_labelTV);
    if (labelTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_labelTV))); return null; }

    id_lineIV = R.id.lineIV;
    lineIV = (ImageView) ViewBindings.findChildViewById(view, id_lineIV);
    if (lineIV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_lineIV))); return null; }

    id_normalProduct = R.id.normalProduct;
    // The lookup searches all descendants of the root, so this view can be nested anywhere inside
    // the layout; the children read below need not be direct children of it.
    normalProduct = (ConstraintLayout) ViewBindings.findChildViewById(view, id_normalProduct);
    if (normalProduct == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_normalProduct))); return null; }

    id_priceSpecialTV = R.id.priceSpecialTV;
    priceSpecialTV = (TextView) ViewBindings.findChildViewById(view, id_priceSpecialTV);
    if (priceSpecialTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_priceSpecialTV))); return null; }

    id_priceTV = R.id.priceTV;
    priceTV = (TextView) ViewBindings.findChildViewById(view, id_priceTV);
    if (priceTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_priceTV))); return null; }

    id_selectedView = R.id.selectedView;
    selectedView = (FrameLayout) ViewBindings.findChildViewById(view, id_selectedView);
    if (selectedView == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_selectedView))); return null; }

    id_specialProduct = R.id.specialProduct;
    specialProduct = (ConstraintLayout) ViewBindings.findChildViewById(view, id_specialProduct);
    if (specialProduct == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_specialProduct))); return null; }

    id_totalValueSpecialTV = R.id.totalValueSpecialTV;
    totalValueSpecialTV = (TextView) ViewBindings.findChildViewById(view, id_totalValueSpecialTV);
    if (totalValueSpecialTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_totalValueSpecialTV))); return null; }

    id_totalValueTV = R.id.totalValueTV;
    totalValueTV = (TextView) ViewBindings.findChildViewById(view, id_totalValueTV);
    if (totalValueTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_totalValueTV))); return null; }

    // The root is passed twice, as rootView and as container. The second cast repeats the one at
    // the top of bind and cannot fail if that one succeeded.
    return new ListItemFirstChargeDialogABinding((ConstraintLayout) view, container, contentLayout, giftDescTV, giftLogoIV, giftLogoSpecialIV, labelTV, lineIV, normalProduct, priceSpecialTV, priceTV, selectedView, specialProduct, totalValueSpecialTV, totalValueTV);
  }

  public static ListItemFirstChargeDialogABinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root itself and not the parent. Passing
    // true here would return the parent, and the ConstraintLayout cast in bind would no longer
    // apply to the item root.
    View root = inflater.inflate(R.layout.list_item_first_charge_dialog_a, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
