/*
 * Wraps the inflated dot layout, a ConstraintLayout root holding the two child views vDefault and
 * vSelect, so callers use fields instead of ID lookups. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each child by ID and builds the instance through the
 * private constructor. bind also works on a view that was inflated elsewhere, as long as the view
 * has the same ID structure.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the layout {@code layout/layout_img_viewpager_dot.xml}. See {@link ViewBinding}
 * for more details.
 */
public final class LayoutImgViewpagerDotBinding implements ViewBinding {
  /**
   * The root view passed to bind, exposed through getRoot; every instance holds exactly the view
   * it was bound from.
   */
  private final ConstraintLayout rootView;

  public final View vDefault;

  public final View vSelect;

  public static LayoutImgViewpagerDotBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToParent false is the only safe pairing here, because the
    // three-argument overload calls parent.addView only when the flag is true.
    return inflate(inflater, null, false);
  }

  private LayoutImgViewpagerDotBinding(ConstraintLayout rootView, View vDefault,
      View vSelect) {
    this.rootView = rootView;
    this.vDefault = vDefault;
    this.vSelect = vSelect;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutImgViewpagerDotBinding bind(View view) {
    View vDefault;
    int id_v_default;
    View vSelect;
    int id_v_select;

    id_v_default = R.id.v_default;
    vDefault = ViewBindings.findChildViewById(view, id_v_default);
    // The lookups run in a fixed order, so a missing v_default stops binding here and v_select is
    // never checked. getResourceName turns the int ID into its full resource name for the message.
    if (vDefault == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_v_default))); return null; }

    id_v_select = R.id.v_select;
    vSelect = ViewBindings.findChildViewById(view, id_v_select);
    if (vSelect == null) { ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id_v_select))); return null; }

    // The cast needs the bound view to be a ConstraintLayout; any other root type raises
    // ClassCastException after both children were already found.
    return new LayoutImgViewpagerDotBinding((ConstraintLayout) view, vDefault, vSelect);
  }

  public static LayoutImgViewpagerDotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params to the inflated root.
    // Attaching happens on the next line instead, and with attachToParent true a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_img_viewpager_dot, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
