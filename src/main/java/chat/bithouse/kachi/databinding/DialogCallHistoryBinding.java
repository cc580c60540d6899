/*
 * Binds the dialog_call_history layout: a LinearLayout root with two TextViews, cancelTV and
 * deleteTV. bind finds both by id and builds the object, or reports the first one missing; the
 * inflate overloads only create the tree and pass its root along.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogCallHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final TextView deleteTV;

  private DialogCallHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTV,
      @NonNull TextView deleteTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.deleteTV = deleteTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards so that bind receives this layout's root; inflate
    // with attach true would return parent instead.
    View root = inflater.inflate(R.layout.dialog_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallHistoryBinding bind(@NonNull View rootView) {
    int id;
    // cancelTV is fetched before deleteTV, so with both missing the message names cancelTV.
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.deleteTV;
      TextView deleteTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteTV == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new DialogCallHistoryBinding((LinearLayout) rootView, cancelTV, deleteTV);
    }
    // Names the missing id by its full resource name.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
