/*
 * Binds the three text views of the dialog_balance layout to typed fields, so callers reach them
 * without separate lookups. Callers either use one of the inflate overloads, both of which end in
 * bind, or pass an already inflated root to bind directly. bind looks up each child by id in field
 * order and builds an instance only when all three are found.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView contentTV;

  private DialogBalanceBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTV,
      @NonNull TextView confirmTV, @NonNull TextView contentTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.confirmTV = confirmTV;
    this.contentTV = contentTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params from parent
    // while still returning the layout's own root rather than parent; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a failed lookup leaves the right one here; e.g. if
    // cancelTV is found but confirmTV is not, the message carries the resource name of confirmTV.
    int id;
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancelTV);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmTV);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout or a subclass.
      return new DialogBalanceBinding((FrameLayout) rootView, cancelTV, confirmTV, contentTV);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
