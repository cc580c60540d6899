/*
 * Wraps one item of the charge dialog list, whose root is a RoundRectFrameLayout, and gives direct
 * field access to its two background views, a container view, a content LinearLayout, three
 * TextViews and a logo ImageView. Every path goes through bind, which resolves the eight children
 * by ID in a fixed order and fails on the first one it cannot find. Only after all eight are found
 * does bind call the private constructor. Most of the fields are typed as concrete widgets.
 * bgView, bgView2 and container stay plain Views, because bind does not cast them.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the layout {@code layout/list_item_charge_dialog.xml}. See {@link ViewBinding}
 * for more details.
 */
public final class ListItemChargeDialogBinding implements ViewBinding {
  /**
   * The root is the project's own RoundRectFrameLayout, so the view passed to bind must be an
   * instance of that class and not a plain FrameLayout.
   */
  private final RoundRectFrameLayout rootView;

  /**
   * Kept as a plain View, so any widget type under this ID binds without a cast.
   */
  public final View bgView;

  public final View bgView2;

  public final TextView bonusTV;

  /**
   * Unlike some other item bindings, container is a child that is looked up by ID here, not the
   * root view itself, so it is a separate object from getRoot().
   */
  public final View container;

  public final LinearLayout contentLL;

  public final TextView contentTV;

  public final ImageView logoIV;

  public final TextView moneyTV;

  public static ListItemChargeDialogBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without parent layout params; use the
    // three-argument overload with the real parent when layout params from the XML matter.
    return inflate(inflater, null, false);
  }

  private ListItemChargeDialogBinding(RoundRectFrameLayout rootView, View bgView,
      View bgView2, TextView bonusTV, View container,
      LinearLayout contentLL, TextView contentTV, ImageView logoIV,
      TextView moneyTV) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgView2 = bgView2;
    this.bonusTV = bonusTV;
    this.container = container;
    this.contentLL = contentLL;
    this.contentTV = contentTV;
    this.logoIV = logoIV;
    this.moneyTV = moneyTV;
  }

  @Override
  public RoundRectFrameLayout getRoot() {
    return rootView;
  }

  public static ListItemChargeDialogBinding bind(View view) {
    View bgView;
    int id_bgView;
    View bgView2;
    int id_bgView2;
    TextView bonusTV;
    int id_bonusTV;
    View container;
    int id_container;
    LinearLayout contentLL;
    int id_contentLL;
    TextView contentTV;
    int id_contentTV;
    ImageView logoIV;
    int id_logoIV;
    TextView moneyTV;
    int id_moneyTV;

    // The checks below run in declaration order, bgView first and moneyTV last. When several IDs
    // are missing, only the first missing one appears in the message.
    id_bgView = R.id.bgView;
    bgView = ViewBindings.findChildViewById(view, id_bgView);
    if (bgView == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_bgView))); return null; }

    id_bgView2 = R.id.bgView2;
    bgView2 = ViewBindings.findChildViewById(view, id_bgView2);
    if (bgView2 == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_bgView2))); return null; }

    id_bonusTV = R.id.bonusTV;
    // The casts happen before the null checks. A view found under the ID but of the wrong type
    // throws ClassCastException, not the missing-view error.
    bonusTV = (TextView) ViewBindings.findChildViewById(view, id_bonusTV);
    if (bonusTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_bonusTV))); return null; }

    id_container = R.id.container;
    container = ViewBindings.findChildViewById(view, id_container);
    if (container == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_container))); return null; }

    id_contentLL = R.id.contentLL;
    contentLL = (LinearLayout) ViewBindings.findChildViewById(view, id_contentLL);
    if (contentLL == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_contentLL))); return null; }

    id_contentTV = R.id.contentTV;
    contentTV = (TextView) ViewBindings.findChildViewById(view, id_contentTV);
    if (contentTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_contentTV))); return null; }

    id_logoIV = R.id.logoIV;
    logoIV = (ImageView) ViewBindings.findChildViewById(view, id_logoIV);
    if (logoIV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_logoIV))); return null; }

    id_moneyTV = R.id.moneyTV;
    moneyTV = (TextView) ViewBindings.findChildViewById(view, id_moneyTV);
    if (moneyTV == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_moneyTV))); return null; }

    // Every argument is non-null at this point, because each lookup above either passed its check
    // or left the method.
    return new ListItemChargeDialogBinding((RoundRectFrameLayout) view, bgView, bgView2, bonusTV, container, contentLL, contentTV, logoIV, moneyTV);
  }

  public static ListItemChargeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The list item layout is inflated without attaching so that parent contributes only layout
    // params. Whether the root is added to parent is decided solely by attachToParent on the next
    // line.
    View root = inflater.inflate(R.layout.list_item_charge_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
