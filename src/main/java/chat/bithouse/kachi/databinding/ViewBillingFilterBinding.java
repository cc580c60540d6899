/*
 * Binds view_billing_filter, a LinearLayout holding two TextViews for a date filter and a type
 * filter. bind finds filterDate and then filterType by id and builds the binding when both exist.
 * Otherwise it reports the missing id through ThrowHelperAdapter and returns null.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBillingFilterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView filterDate;

  public final TextView filterType;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBillingFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ViewBillingFilterBinding(LinearLayout rootView, TextView filterDate, TextView filterType) {
    this.rootView = rootView;
    this.filterDate = filterDate;
    this.filterType = filterType;
  }

  public static ViewBillingFilterBinding bind(View view) {
    int id;
    missingId: {
      // If filterDate is missing the block exits at once, so filterType is never looked up and
      // only filterDate is reported.
      id = R.id.filterDate;
      TextView filterDate = (TextView) ViewBindings.findChildViewById(view, id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.filterType;
      TextView filterType = (TextView) ViewBindings.findChildViewById(view, id);
      if (filterType == null) {
        break missingId;
      }

      return new ViewBillingFilterBinding((LinearLayout) view, filterDate, filterType);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static ViewBillingFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaches to parent only on request, after inflation, so bind always receives the layout's
    // root rather than parent.
    View root = inflater.inflate(R.layout.view_billing_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
