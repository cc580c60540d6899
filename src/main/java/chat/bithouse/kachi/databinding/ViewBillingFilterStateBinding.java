/*
 * Binds view_billing_filter_state, a LinearLayout with an action text, an image and a message
 * text. bind resolves stateAction, stateImage and stateText in that order and returns a binding
 * only when all three exist. The first missing one is named through ThrowHelperAdapter, and bind then
 * returns null. Both inflate variants end in bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBillingFilterStateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView stateAction;

  /**
   * Looked up as a plain ImageView, so any ImageView subclass with this id passes the cast.
   */
  public final ImageView stateImage;

  public final TextView stateText;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBillingFilterStateBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  private ViewBillingFilterStateBinding(LinearLayout rootView, TextView stateAction,
      ImageView stateImage, TextView stateText) {
    this.rootView = rootView;
    this.stateAction = stateAction;
    this.stateImage = stateImage;
    this.stateText = stateText;
  }

  public static ViewBillingFilterStateBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.stateAction;
      TextView stateAction = (TextView) ViewBindings.findChildViewById(view, id);
      if (stateAction == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = (TextView) ViewBindings.findChildViewById(view, id);
      if (stateText == null) {
        break missingId;
      }

      // Only reached once all three lookups succeeded; the root cast requires a LinearLayout.
      return new ViewBillingFilterStateBinding((LinearLayout) view, stateAction, stateImage,
          stateText);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static ViewBillingFilterStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_billing_filter_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
