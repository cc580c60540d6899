/*
 * Wraps the original first-charge dialog item, whose root is a LinearLayout, and exposes an add
 * icon, charge, name, number, title and label texts. It also exposes a coins LinearLayout, a gift
 * FrameLayout, a gift RecyclerView and a gift logo. Like the B variant, bind resolves the first
 * few children by ID, then takes the root itself as container, then resolves the rest in
 * alphabetical order. Binding fails at the first ID it cannot find. The variants share several IDs
 * such as giftList, giftLogoIV and labelTV, but this class requires a LinearLayout root and a
 * LinearLayout coinsLayout, so each layout must be bound by its own class.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the layout {@code layout/list_item_first_charge_dialog.xml}. See {@link ViewBinding}
 * for more details.
 */
public final class ListItemFirstChargeDialogBinding implements ViewBinding {
  /**
   * The same object as container: bind stores the LinearLayout root in both fields.
   */
  private final LinearLayout rootView;

  public final ImageView addIV;

  public final TextView chargeTV;

  /**
   * Here coinsLayout is a LinearLayout, while the B variant expects a FrameLayout under the same
   * ID. The cast in bind enforces this difference.
   */
  public final LinearLayout coinsLayout;

  /**
   * This field holds the root and is not looked up by ID, so container.getParent() is the parent
   * the item was attached to, if any.
   */
  public final LinearLayout container;

  public final FrameLayout giftLayout;

  /**
   * Only found, not configured: the caller supplies the adapter and layout manager.
   */
  public final RecyclerView giftList;

  public final ImageView giftLogoIV;

  public final TextView labelTV;

  public final TextView nameTV;

  public final TextView numTV;

  public final TextView titleTV;

  public static ListItemFirstChargeDialogBinding inflate(LayoutInflater inflater) {
    // Passes null and false, so the inflated root has no parent layout params and is not added to
    // any view.
    return inflate(inflater, null, false);
  }

  private ListItemFirstChargeDialogBinding(LinearLayout rootView,
      ImageView addIV, TextView chargeTV, LinearLayout coinsLayout,
      LinearLayout container, FrameLayout giftLayout,
      RecyclerView giftList, ImageView giftLogoIV, TextView labelTV,
      TextView nameTV, TextView numTV, TextView titleTV) {
    this.rootView = rootView;
    this.addIV = addIV;
    this.chargeTV = chargeTV;
    this.coinsLayout = coinsLayout;
    this.container = container;
    this.giftLayout = giftLayout;
    this.giftList = giftList;
    this.giftLogoIV = giftLogoIV;
    this.labelTV = labelTV;
    this.nameTV = nameTV;
    this.numTV = numTV;
    this.titleTV = titleTV;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemFirstChargeDialogBinding bind(View view) {
    ImageView addIV;
    int id_addIV;
    TextView chargeTV;
    int id_chargeTV;
    LinearLayout coinsLayout;
    int id_coinsLayout;
    LinearLayout container;
    FrameLayout giftLayout;
    int id_giftLayout;
    RecyclerView giftList;
    int id_giftList;
    ImageView giftLogoIV;
    int id_giftLogoIV;
    TextView labelTV;
    int id_labelTV;
    TextView nameTV;
    int id_nameTV;
    TextView numTV;
    int id_numTV;
    TextView titleTV;
    int id_titleTV;

    // The lookups run alphabetically by ID. The error names only the first missing view, so fixing
    // it can expose the next one on the following run.
    id_addIV = R.id.addIV;
    addIV = (ImageView) ViewBindings.findChildViewById(view, id_addIV);
    if (addIV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_addIV))); return null; }

    id_chargeTV = R.id.chargeTV;
    chargeTV = (TextView) ViewBindings.findChildViewById(view, id_chargeTV);
    if (chargeTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_chargeTV))); return null; }

    id_coinsLayout = R.id.coinsLayout;
    coinsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id_coinsLayout);
    if (coinsLayout == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_coinsLayout))); return null; }

    // The root cast happens only after addIV, chargeTV and coinsLayout were found. With a wrong
    // root type and a missing addIV, the missing-view error is what appears.
    container = (LinearLayout) view;
    id_giftLayout = R.id.giftLayout;
    // The gift area is typed as a FrameLayout here, so the layout must declare giftLayout with
    // that type or a subclass of it.
    giftLayout = (FrameLayout) ViewBindings.findChildViewById(view, id_giftLayout);
    if (giftLayout == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftLayout))); return null; }

    id_giftList = R.id.giftList;
    giftList = (RecyclerView) ViewBindings.findChildViewById(view, id_giftList);
    if (giftList == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftList))); return null; }

    id_giftLogoIV = R.id.giftLogoIV;
    giftLogoIV = (ImageView) ViewBindings.findChildViewById(view, id_giftLogoIV);
    if (giftLogoIV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_giftLogoIV))); return null; }

    id_labelTV = R.id.labelTV;
    labelTV = (TextView) ViewBindings.findChildViewById(view, id_labelTV);
    if (labelTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_labelTV))); return null; }

    id_nameTV = R.id.nameTV;
    nameTV = (TextView) ViewBindings.findChildViewById(view, id_nameTV);
    if (nameTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_nameTV))); return null; }

    id_numTV = R.id.numTV;
    numTV = (TextView) ViewBindings.findChildViewById(view, id_numTV);
    if (numTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_numTV))); return null; }

    id_titleTV = R.id.titleTV;
    titleTV = (TextView) ViewBindings.findChildViewById(view, id_titleTV);
    if (titleTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_titleTV))); return null; }

    // All eleven children are non-null at this point. The root is passed as both rootView and
    // container, and the second cast repeats the one that already passed above.
    return new ListItemFirstChargeDialogBinding((LinearLayout) view, addIV, chargeTV, coinsLayout, container, giftLayout, giftList, giftLogoIV, labelTV, nameTV, numTV, titleTV);
  }

  public static ListItemFirstChargeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the item root itself, which bind needs for
    // its LinearLayout cast. Attaching is done afterwards only when attachToParent is true, and
    // that path requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_first_charge_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
